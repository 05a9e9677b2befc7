package cz.teldedex.sts

import android.content.Intent
import android.webkit.WebView
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** App 3.0 prematch event detail: a match with a betradar id (offer.json) opens its statistics tab, the betradar page of that id. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3StatisticsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    @Test fun prematchStatistics() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            val a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.tap(a, "Bottom nav sports"); AppDriver.waitForText(a, "Prematch sports section popular")
            AppDriver.tap(a, "Piłka nożna")
            AppDriver.tap(a, "Ekstraklasa")
            AppDriver.tap(a, "Raków Częstochowa")
            AppDriver.tap(a, "Prematch detail tab stats")
            AppDriver.waitFor("the statistics page of Raków - Pogoń's betradar id") {
                AppDriver.allViews(a).filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadedUrl }
                    .firstOrNull { it == "https://s5.sir.sportradar.com/sts2/pl/match/38410002" }
            }
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }
}
