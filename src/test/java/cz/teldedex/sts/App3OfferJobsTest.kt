package cz.teldedex.sts

import android.content.Intent
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import com.selrevan.app.ui.application.ApplicationComponent
import com.selrevan.app.ui.navigation.home.HomeNavigationComponent
import com.selrevan.sportsbook.choice.ui.home.HomeComponent
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** App 3.0's offer pages against the stand-in's offer: search, prematch and live detail, sport and league. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3OfferJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private lateinit var a: App3Activity
    private val root get() = App3Activity::class.java.getDeclaredField("applicationComponent").apply { isAccessible = true }
        .get(a).let { (it as ApplicationComponent).rootNavigationComponent }

    @Test fun app3OfferJobs() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.waitForText(a, "Liverpool")
            sport()
            search()
            liveEsport()
            liveDetail()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** Sports tab -> a sport's page (its leagues, the time filter) -> a league's page with its matches at the market's odds. */
    private fun sport() {
        AppDriver.tap(a, "Bottom nav sports"); AppDriver.waitForText(a, "Prematch sports section popular")
        AppDriver.tap(a, "Tenis")
        AppDriver.waitForText(a, "Time filter tomorrow")
        AppDriver.tap(a, "ATP Wiedeń")
        AppDriver.waitForText(a, "Hubert Hurkacz")
        AppDriver.waitForText(a, "2.60")
    }

    /**
     * Home's search (its icon button has no text: the home's own action is called): a phrase finds the match, is kept
     * in the history shown once the field is cleared; a phrase that finds nothing shows the no-results state; the found
     * match opens its prematch detail (sports tab), and back, back leaves search for home with its header and bottom menu.
     */
    private fun search() {
        AppDriver.tap(a, "Bottom nav home"); AppDriver.waitForText(a, "Home prematch")
        val home = root.bottomNavigation.value.active.instance as HomeNavigationComponent
        (home.stack.value.active.instance as HomeComponent).actions.onSearch()
        AppDriver.waitForText(a, "Home search no previous title")
        AppDriver.type(a, "Search", "Legia")
        AppDriver.waitForText(a, "Legia Warszawa")
        AppDriver.type(a, "Legia", "")
        AppDriver.waitForText(a, "Home search last searched title")
        AppDriver.waitFor("the phrase in the history") { AppDriver.texts(a).contains("Legia").takeIf { it } }
        AppDriver.type(a, "Search", "Zzyzx") // a phrase that finds nothing: the no-results state, not a blank page
        AppDriver.waitForText(a, "Home search no results title")
        AppDriver.type(a, "Zzyzx", "Legia")
        AppDriver.tap(a, "Legia Warszawa")
        AppDriver.waitForText(a, "Prematch detail tab odds")
        AppDriver.waitForText(a, "Podwójna szansa") // a market only the detail lists
        // back to the results (the first back may close a sheet), then back to home: its sections, header and bottom menu show
        AppDriver.waitFor("back to the results") { a.onBackPressedDispatcher.onBackPressed(); AppDriver.idle(500); true.takeIf { AppDriver.shows(a, "Home search header") } }
        a.onBackPressedDispatcher.onBackPressed()
        AppDriver.waitForText(a, "Home prematch")
        AppDriver.waitForText(a, "Bottom nav live")
        AppDriver.idle(3000)
        assertEquals(null, AppDriver.texts(a).firstOrNull { it.startsWith("Error:") })
    }

    /** Live tab: the running esport match's game (offer.json region "League of Legends") has its item; it lists the match. */
    private fun liveEsport() {
        AppDriver.tap(a, "Bottom nav live")
        AppDriver.tap(a, "League of Legends")
        AppDriver.waitForText(a, "Gryfy")
        AppDriver.waitForText(a, "Liga Europejska LoL")
    }

    /** Live tab's popular list -> a running match's detail with its markets at the live odds. */
    private fun liveDetail() {
        AppDriver.tap(a, "Live dashboard popular")
        AppDriver.tap(a, "Liverpool")
        AppDriver.waitForText(a, "Live detail tab overview")
        AppDriver.waitForText(a, "Powyżej 2.5")
    }
}
