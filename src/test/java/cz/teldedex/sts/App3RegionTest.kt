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

/** App 3.0 sport page -> a region's show all -> the region page with its leagues' matches -> a match's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3RegionTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    @Test fun regionPage() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            val a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.tap(a, "Bottom nav sports")
            AppDriver.tap(a, "Piłka nożna")
            AppDriver.waitForText(a, "Anglia") // the regions list (the match tiles above it name their region too)
            AppDriver.tapEnabled(a, "Polska")
            AppDriver.tap(a, "Prematch sport region show all")
            AppDriver.waitFor("the region page: Polska's matches, the sport's regions gone") {
                if (!AppDriver.shows(a, "Anglia") && AppDriver.shows(a, "Raków Częstochowa")) true else null
            }
            AppDriver.tap(a, "Legia Warszawa")
            AppDriver.waitForText(a, "Prematch detail tab odds")
            AppDriver.waitForText(a, "Podwójna szansa") // a market only the detail lists
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }
}
