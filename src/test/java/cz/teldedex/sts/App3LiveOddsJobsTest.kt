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

/** App 3.0 live dashboard: the shown odds move as the live socket sends changes; the menu's sport "Tenis" lists the running tennis matches alone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3LiveOddsJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    @Test fun oddsMoveAndSportFilter() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            val a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.tap(a, "Bottom nav live")
            AppDriver.tap(a, "Live dashboard popular")
            AppDriver.waitForText(a, "Liverpool")
            val odds = Regex("""\d+\.\d\d""")
            fun shown() = AppDriver.texts(a).filter { odds.matches(it) }
            val first = AppDriver.waitFor("the live odds") { shown().takeIf { it.isNotEmpty() } }
            // the stand-in moves one odd of each running match every 10 s, over its socket only
            AppDriver.waitFor("an odd moved on screen", 120) { shown().takeIf { it.isNotEmpty() && it != first } }
            AppDriver.tapExactly(a, "Tenis")
            AppDriver.waitForText(a, "Casper Ruud")
            AppDriver.waitFor("the tennis matches alone") { if (AppDriver.shows(a, "Liverpool")) null else true }
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }
}
