package cz.teldedex.sts

import android.content.Intent
import android.webkit.WebView
import com.google.firebase.FirebaseApp
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.selrevan.app.App3Activity
import com.selrevan.app.ui.application.ApplicationComponent
import com.selrevan.app.ui.navigation.home.HomeNavigationComponent
import com.selrevan.sportsbook.choice.ui.home.HomeComponent
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * App 3.0's offer jobs App3OfferJobsTest leaves out: a sport's events tab, a league's match opening its detail, the home
 * feed, the search history's phrases (searched again, removed) and a found live match. One start: one test; the steps in
 * this order (a match opened from home becomes the sports tab's root, which the tab's button keeps).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3OfferMoreJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private lateinit var a: App3Activity
    private val root get() = App3Activity::class.java.getDeclaredField("applicationComponent").apply { isAccessible = true }
        .get(a).let { (it as ApplicationComponent).rootNavigationComponent }

    @Test fun offerMoreJobs() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.waitForText(a, "Liverpool")
            sportEvents()
            leagueDetail()
            popularLeague()
            homeFeed()
            detailLeagueBreadcrumb()
            searchHistory()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /**
     * Home: its live section (the running matches) and the prematch feed (the stand-in's popular matches); its product
     * menu's promotions page and back; a feed tile opens the match's prematch detail, a live tile its live detail.
     * Its "on time" section shows the popular (top) league NBA; its card's tap only logs the tap.
     */
    private fun homeFeed() {
        AppDriver.tap(a, "Bottom nav home")
        AppDriver.waitForText(a, "Home live")
        AppDriver.waitForText(a, "Casper Ruud")
        AppDriver.waitForText(a, "Home prematch")
        AppDriver.waitForText(a, "Home on time")
        nbaCard().config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.tap(a, "Promocje") // the product menu: the promotions page
        AppDriver.waitFor("the promotions page loading") {
            AppDriver.nodes(a).count() // the pending layout composes the lazy list's page, as a frame does
            AppDriver.allViews(a).filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadedUrl }.firstOrNull { "promotions" in it }
        }
        AppDriver.tap(a, "Dla Ciebie")
        AppDriver.scrollTo(a, "Legia Warszawa")
        AppDriver.tap(a, "Legia Warszawa")
        AppDriver.waitForText(a, "Prematch detail tab odds")
        AppDriver.waitForText(a, "Podwójna szansa")
        AppDriver.tap(a, "Bottom nav home")
        AppDriver.tap(a, "Casper Ruud") // the live section's tile: its live detail
        AppDriver.waitForText(a, "Live detail tab overview")
        AppDriver.waitForText(a, "Alex de Minaur")
    }

    /**
     * A match opened from home (the sports tab's stack starts at its detail, no sports list under it): the detail's league
     * breadcrumb opens the league's page with its matches (the tab's stack then has the sports list under the league).
     */
    private fun detailLeagueBreadcrumb() {
        AppDriver.tap(a, "Bottom nav home")
        AppDriver.scrollTo(a, "Legia Warszawa")
        AppDriver.tap(a, "Legia Warszawa")
        AppDriver.waitForText(a, "Prematch detail tab odds")
        AppDriver.tapExactly(a, "Ekstraklasa")
        AppDriver.waitFor("the league's page") {
            if (!AppDriver.shows(a, "Prematch detail tab odds") && AppDriver.shows(a, "Raków Częstochowa")) true else null
        }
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

    /** Sports -> its "Popular leagues" (the top leagues): NBA's card opens the league's page with its match. */
    private fun popularLeague() {
        AppDriver.tap(a, "Bottom nav sports"); AppDriver.waitForText(a, "Popular leagues")
        nbaCard().config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.waitForText(a, "Boston Celtics")
    }

    /** The popular leagues' card of NBA (the league's name over its sport's), clickable. */
    private fun nbaCard() = AppDriver.waitFor("NBA's card") {
        fun shows(n: androidx.compose.ui.semantics.SemanticsNode, t: String) = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == t } == true
        AppDriver.nodes(a).firstOrNull { n -> shows(n, "NBA") && n.parent?.children?.any { shows(it, "Koszykówka") } == true }
    }.let { n -> generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config } }

    /**
     * Home's search (opened by the home's own action, its icon has no text): a phrase kept in the history searches again
     * when tapped; its remove button empties the history; a found live match opens its live detail.
     */
    private fun searchHistory() {
        AppDriver.tap(a, "Bottom nav home"); AppDriver.waitForText(a, "Home prematch")
        val home = root.bottomNavigation.value.active.instance as HomeNavigationComponent
        (home.stack.value.active.instance as HomeComponent).actions.onSearch()
        AppDriver.type(a, "Search", "Evert")
        AppDriver.waitForText(a, "Home search header live")
        AppDriver.type(a, "Evert", "")
        AppDriver.waitForText(a, "Home search last searched title")
        AppDriver.tapExactly(a, "Evert")
        AppDriver.waitForText(a, "Home search header live")
        AppDriver.type(a, "Evert", "")
        val phrase = AppDriver.waitFor("the phrase in the history") {
            AppDriver.nodes(a).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Evert" } == true }
        }
        phrase.parent!!.children.last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke() // its remove button
        AppDriver.waitForText(a, "Home search no previous title")
        AppDriver.type(a, "Search", "Evert")
        AppDriver.tap(a, "Liverpool")
        AppDriver.waitForText(a, "Live detail tab overview")
        AppDriver.waitForText(a, "Powyżej 2.5")
    }
}
