package cz.teldedex.sts

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import cz.teldedex.sts.AppDriver.all
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * App 3.0 live dashboard: a match pinned on its tile is listed on the pinned tab; the calendar's sport sheet narrows the coming live games;
 * after the account menu's logout, live shows its menu and matches again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3LiveJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private lateinit var a: App3Activity

    @Test fun pinnedAndCalendar() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.tap(a, "Bottom nav live")
            AppDriver.tap(a, "Live dashboard popular")
            pin("Liverpool")
            AppDriver.tap(a, "Live dashboard pinned")
            AppDriver.waitForText(a, "Everton")
            AppDriver.waitFor("the pinned match alone") { if (AppDriver.shows(a, "Casper Ruud")) null else true }
            AppDriver.tap(a, "Live dashboard calendar")
            AppDriver.waitForText(a, "Boston Celtics") // every sport's coming games
            AppDriver.tap(a, "Live calendar all sports") // the sport filter opens its sheet
            AppDriver.tapExactly(a, "Tenis") // the sheet's (the dashboard's menu names it too)
            AppDriver.waitForText(a, "Hubert Hurkacz")
            AppDriver.waitFor("the tennis games alone") { if (AppDriver.shows(a, "Boston Celtics")) null else true }
            logOutThenLive()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** anna logs in from the header and out from the account menu; then live, opened again, lists its menu and matches. */
    private fun logOutThenLive() {
        AppDriver.app3Login(a, "anna@mail.example", "Haslo456")
        AppDriver.tap(a, "5,00 zł")
        AppDriver.tap(a, "My account log out")
        AppDriver.tap(a, "Confirm logout")
        AppDriver.waitForText(a, "Header v2 log in")
        AppDriver.tap(a, "Bottom nav home")
        AppDriver.tap(a, "Bottom nav live")
        AppDriver.tap(a, "Live dashboard popular")
        AppDriver.waitForText(a, "Everton")
    }

    /** Taps the pin button of the live tile showing [match]. */
    private fun pin(match: String) {
        val button = AppDriver.waitFor("$match's tile with its pin") {
            val name = AppDriver.nodes(a).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { match in it.text } == true }
            generateSequence(name) { it.parent }.firstNotNullOfOrNull { p -> p.all().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag)?.endsWith("pinIcon") == true } }
        }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.idle()
    }
}
