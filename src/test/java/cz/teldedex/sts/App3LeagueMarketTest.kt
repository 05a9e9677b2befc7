package cz.teldedex.sts

import android.content.Intent
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** App 3.0 league page: a market type chosen in its market selector becomes the selected one and the tiles show its odds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3LeagueMarketTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    @Test fun leagueMarketChoice() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            val a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.tap(a, "Bottom nav sports")
            AppDriver.tap(a, "Piłka nożna")
            AppDriver.tap(a, "Ekstraklasa")
            AppDriver.waitForText(a, "Raków Częstochowa")
            AppDriver.tap(a, "1X2") // the selected market opens the selector
            AppDriver.tap(a, "Podwójna szansa")
            AppDriver.waitForText(a, "Gospodarze lub remis")
            AppDriver.waitFor("the tiles without the 1X2 tips") { if ("Gospodarze" in AppDriver.texts(a)) null else true }
            AppDriver.waitForText(a, "1.25") // Legia - Lech, 1X
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }
}
