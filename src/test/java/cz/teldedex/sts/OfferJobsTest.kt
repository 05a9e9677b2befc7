package cz.teldedex.sts

import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.TextView
import com.google.firebase.FirebaseApp
import cz.teldedex.sts.activity.MainActivity
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The offer jobs as a user reaches them from the app's start (launcher -> splash -> MainActivity's home),
 * against the stand-in backend's offer (stubs/server/data/offer.json). The app's static state holds one
 * Application a process, as on a device: one job a class, each class in a JVM of its own (app/pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
abstract class OfferJob {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    @After fun tearDown() { AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest() }

    /** Runs once the configuration is in, before MainActivity starts. */
    protected open fun configured() {}
    protected open val firstShown = "Piłka nożna"
    protected val main: MainActivity by lazy { AppDriver.start(::configured).also { AppDriver.waitForText(it, firstShown) } }

    /** Waits until the prematch offer database (prematch.dbdata) is in place, as the screens reading it need. */
    protected fun premLoaded() = AppDriver.waitFor("the prematch offer in ${main.localClassName}") {
        var n = 0
        Thread { n = App.server.prem.selectMatchCount(null) }.apply { start(); join() }
        n.takeIf { it > 0 }
    }

    /** Waits for the list row showing [text], scrolling the shown lists down as a finger does while it is not on screen. */
    protected fun seeRow(text: String) = AppDriver.waitFor("\"$text\" on screen") {
        if (AppDriver.shows(main, text)) true
        else { AppDriver.views(main.window.decorView).filterIsInstance<AbsListView>().filter { it.canScrollList(1) }.toList().forEach { it.scrollListBy(it.height / 2) }; null }
    }

    /** Taps the list row showing [text] as a finger does: the row's list handles it (AppDriver.tap otherwise). */
    protected fun tapRow(text: String) {
        seeRow(text)
        val shown = AppDriver.views(main.window.decorView).filterIsInstance<TextView>().toList()
        val label = shown.firstOrNull { it.text.toString() == text } ?: shown.first { it.text.contains(text) }
        val row = generateSequence<View>(label) { it.parent as? View }.firstOrNull { it.parent is AdapterView<*> }
        if (row == null || generateSequence<View>(label) { it.parent as? View }.takeWhile { it != row }.any { it.isClickable }) return AppDriver.tap(main, text)
        val list = row.parent as AdapterView<*>
        val position = list.getPositionForView(row)
        list.performItemClick(row, position, list.getItemIdAtPosition(position))
        AppDriver.idle()
    }
}

/** Sport list -> sport (its leagues) -> league with its match list. */
class OfferJobsTest : OfferJob() {
    @Test fun sportAndLeague() {
        AppDriver.tap(main, "Tenis")
        AppDriver.waitForText(main, "ATP Wiedeń")
        tapRow("ATP Wiedeń")
        AppDriver.waitForText(main, "Hubert Hurkacz")
        main.recreate() // the phone turned: Android makes the screen anew from its saved state
        AppDriver.idle()
    }
}

class OfferJobsLiveTest : OfferJob() {
    @Test fun liveDashboard() {
        AppDriver.tap(main, main.getString(R.string.bottom_nav_live))
        AppDriver.waitForText(main, "Liverpool") // running at the stand-in (start in the past)
        seeRow("Denver Nuggets")
    }
}

class OfferJobsSearchTest : OfferJob() {
    @Test fun search() {
        premLoaded() // the search reads the prematch offer database
        AppDriver.type(main, R.id.searchEdit, "Legia")
        AppDriver.waitForText(main, "Legia Warszawa")
    }
}

class OfferJobsMatchDetailTest : OfferJob() {
    @Test fun prematchMatchDetail() {
        AppDriver.tap(main, "Piłka nożna")
        tapRow("Ekstraklasa")
        tapRow("Legia Warszawa")
        AppDriver.waitForText(main, "Podwójna szansa") // a market only the detail lists
    }
}
