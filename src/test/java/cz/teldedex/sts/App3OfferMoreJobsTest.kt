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

/** App 3.0's offer jobs App3OfferJobsTest leaves out: the home feed, a sport's events tab, a league's match opening its detail. One start: one test. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3OfferMoreJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private lateinit var a: App3Activity

    @Test fun offerMoreJobs() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.waitForText(a, "Liverpool")
            sportEvents()
            leagueDetail()
            homeFeed() // last: the match it opens is the sports tab's root, which the tab's button keeps
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /**
     * Home: its live section (the running matches) and the prematch feed (the stand-in's popular matches); a feed tile opens
     * the match's prematch detail, a live tile its live detail. (The popular leagues section takes top leagues only, none in the stand-in's offer.)
     */
    private fun homeFeed() {
        AppDriver.tap(a, "Bottom nav home")
        AppDriver.waitForText(a, "Home live")
        AppDriver.waitForText(a, "Casper Ruud")
        AppDriver.waitForText(a, "Home prematch")
        AppDriver.waitForText(a, "Legia Warszawa")
        AppDriver.tap(a, "Legia Warszawa")
        AppDriver.waitForText(a, "Prematch detail tab odds")
        AppDriver.waitForText(a, "Podwójna szansa")
        AppDriver.tap(a, "Bottom nav home")
        AppDriver.tap(a, "Casper Ruud") // the live section's tile: its live detail
        AppDriver.waitForText(a, "Live detail tab overview")
        AppDriver.waitForText(a, "Alex de Minaur")
    }

    /** Sports -> Piłka nożna -> its events tab: the sport's matches, at the market picked in its selector; one opens its detail. */
    private fun sportEvents() {
        AppDriver.tap(a, "Bottom nav sports"); AppDriver.waitForText(a, "Prematch sports section popular")
        AppDriver.tap(a, "Piłka nożna")
        AppDriver.tap(a, "Prematch sport events label")
        AppDriver.waitForText(a, "Raków Częstochowa")
        AppDriver.tap(a, "1X2") // the tab's market opens the selector, for the sport
        AppDriver.tap(a, "Podwójna szansa")
        AppDriver.waitForText(a, "Gospodarze lub remis")
        AppDriver.tap(a, "Raków Częstochowa")
        AppDriver.waitForText(a, "Prematch detail tab odds")
        AppDriver.waitForText(a, "Pogoń Szczecin")
    }

    /** Sports -> Piłka nożna -> Ekstraklasa: the league's match opens its detail. */
    private fun leagueDetail() {
        AppDriver.tap(a, "Bottom nav sports"); AppDriver.waitForText(a, "Prematch sports section popular")
        AppDriver.tap(a, "Piłka nożna")
        AppDriver.tap(a, "Ekstraklasa")
        AppDriver.tap(a, "Raków Częstochowa")
        AppDriver.waitForText(a, "Prematch detail tab odds")
        AppDriver.waitForText(a, "Podwójna szansa")
    }
}
