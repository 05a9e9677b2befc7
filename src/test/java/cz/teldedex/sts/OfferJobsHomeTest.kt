package cz.teldedex.sts

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Home tiles (the sports on offer before the dimmed ones), still there after a sport page: Top 25 (the stand-in's top games) and Coming (the prematch calendar, a day at a time). */
class OfferJobsHomeTest : OfferJob() {
    @Test fun topAndComing() {
        premLoaded()
        // after the custom tiles (Top 25, Coming, bet games): the sports on offer first, then the dimmed ones without offer
        val alphas = AppDriver.views(main.window.decorView).filter { it.id == R.id.sportName }.map { it.alpha }.toList()
        assertTrue("tile alphas $alphas", 0.4f in alphas && alphas == alphas.sortedDescending())
        // a finger's 2 px jitter at the page's top (within the touch slop) leaves the search panel hidden
        val page = AppDriver.views(main.window.decorView).filterIsInstance<cz.teldedex.sts.ui.HomePageNestedScrollView>().first()
        listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 102f, MotionEvent.ACTION_CANCEL to 102f)
            .forEach { (action, y) -> page.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0)) }
        AppDriver.idle()
        assertFalse("search panel shown", main.findViewById<View>(R.id.searchPanel).isShown)
        AppDriver.tap(main, "Piłka nożna") // a sport page selects Sports, which the legacy bottom menu lacks
        AppDriver.current(main, cz.teldedex.sts.fragment.SportDetailFragment::class.java)
        main.onBackPressed(); AppDriver.idle()
        AppDriver.tap(main, main.getString(R.string.top_25L))
        AppDriver.waitForText(main, "Boston Celtics") // the coming ones among the stand-in's top games
        // its rows lie above the (empty, collapsed) betslip sheet, which at most peeks its bar at the window's bottom
        fun View.windowY() = IntArray(2).also { getLocationInWindow(it) }[1]
        val row = AppDriver.views(main.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == "Boston Celtics" }
        val sheet = main.findViewById<View>(R.id.coupon_dialog_panel)
        assertTrue("row at ${row.windowY()}, betslip sheet at ${sheet.windowY()}", row.windowY() + row.height <= sheet.windowY())
        main.onBackPressed(); AppDriver.idle()
        AppDriver.tap(main, main.getString(R.string.coming))
        AppDriver.tap(main, java.time.LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM"))) // the day header
        AppDriver.waitForText(main, "Legia Warszawa") // starts a day after the stand-in's start
    }
}

/** League -> its market-type filter (opportunity types of the stand-in's offer) -> the league with that market. */
class OfferJobsOpptyTypeTest : OfferJob() {
    @Test fun leagueMarketFilter() {
        AppDriver.tap(main, "Piłka nożna")
        tapRow("Ekstraklasa")
        AppDriver.waitForText(main, "Legia Warszawa")
        main.findViewById<android.view.View>(R.id.filterButton).performClick(); AppDriver.idle()
        tapRow("Liczba goli 2.5")
        AppDriver.waitFor("the league showing its goals market") { main.findViewById<android.widget.Button>(R.id.filterButton).text.takeIf { it == "Liczba goli 2.5" } }
        AppDriver.waitForText(main, "1.85") // Legia - Lech, over 2.5
    }
}

/** An odd tapped on a league's match tile goes into the prematch betslip, which shows the selection. */
class OfferJobsBetslipTest : OfferJob() {
    @Test fun oddFromTileToBetslip() {
        AppDriver.tap(main, "Piłka nożna")
        tapRow("Ekstraklasa")
        AppDriver.tap(main, "1.95") // Legia - Lech, home win
        AppDriver.waitFor("the odd in the prematch betslip") { App.data.couponPrem.odds.singleOrNull()?.takeIf { it.value == 1.95 } }
        AppDriver.tap(main, main.getString(R.string.coupon_premL))
        AppDriver.waitForText(main, "Gospodarze") // the betslip lists the selection: its tip
    }
}

/** Live dashboard: its odds follow the stand-in's moves (live socket), and its calendar lists the coming live games. */
class OfferJobsLiveCalendarTest : OfferJob() {
    @Test fun liveOddsMoveAndCalendar() {
        AppDriver.tap(main, main.getString(R.string.bottom_nav_live))
        AppDriver.waitForText(main, "Liverpool")
        fun odds() = AppDriver.texts(main).filter { it.matches(Regex("\\d+\\.\\d\\d")) }
        val before = odds()
        AppDriver.waitFor("a moved odd on the live dashboard (was $before)", 60) { odds().takeIf { it.isNotEmpty() && it != before } }
        AppDriver.tap(main, main.getString(R.string.calendar))
        AppDriver.waitForText(main, "Hubert Hurkacz - Jannik Sinner")
    }
}

/**
 * Live match detail from the live dashboard: its survey tab (score, game part), its markets and the market group
 * selector (a group's markets only; the list follows at the next live update).
 */
class OfferJobsLiveDetailTest : OfferJob() {
    @Test fun liveMatchDetail() {
        AppDriver.tap(main, main.getString(R.string.bottom_nav_live))
        tapRow("Liverpool")
        AppDriver.waitForText(main, "1. połowa")
        AppDriver.waitForText(main, "Liczba goli 2.5 Liverpool - Everton")
        AppDriver.tap(main, "Gole")
        AppDriver.waitFor("only the goals markets") { if (!AppDriver.shows(main, "1X2 Liverpool - Everton")) true else null }
        AppDriver.waitForText(main, "Powyżej 2.5")
    }
}

/** The hybrid dashboard (remote config allowedHybridDashboard): its popular tab with the stand-in's top games. */
class OfferJobsHybridDashboardTest : OfferJob() {
    override fun configured() { App.data.appInfo.allowedHybridDashboard = true }
    override val firstShown get() = App.getStringRes(R.string.top_25L) // its popular tab
    @Test fun hybridDashboardFeed() {
        AppDriver.waitForText(main, "Boston Celtics")
    }
}
