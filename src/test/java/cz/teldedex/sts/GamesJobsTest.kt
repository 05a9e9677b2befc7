package cz.teldedex.sts

import com.google.firebase.FirebaseApp
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.fragment.SideMenuFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The games jobs as MainActivity's side menu opens them, against the stand-in backend's offer
 * (stubs/server/data/offer.json "virtual" and "betgames"). One Application a process: one job a class (app/pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
abstract class GamesJob {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    @After fun tearDown() { AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest() }

    protected val main: MainActivity by lazy { AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") } }

    /** The tip showing [tip] tapped goes into [coupon] at [odd]; a second tap takes it out again. */
    protected fun inAndOut(tip: String, coupon: cz.teldedex.lib.model.CouponItem, odd: Double) {
        AppDriver.tap(main, tip)
        AppDriver.waitFor("the odd in the betslip") { coupon.odds.singleOrNull()?.takeIf { it.getValue() == odd } }
        AppDriver.tap(main, tip)
        AppDriver.waitFor("the betslip emptied") { coupon.odds.isEmpty().takeIf { it } }
    }
}

/** Virtual sports (the page the default configuration opens): the coming rounds of offer.json "virtual" with their odds; one goes to the betslip. */
class GamesJobsTest : GamesJob() {
    @Test fun virtualSports() {
        main
        SideMenuFragment.openVsport()
        AppDriver.waitForText(main, "Orły", 60)
        // the league tabs' names (white, the picked one orange) are drawn on the header's own colour
        val chat = AppDriver.allViews(main).filterIsInstance<android.widget.TextView>().first { it.id == R.id.textview_tab_time && it.text == main.getString(R.string.chat) }
        val header = (main.findViewById<android.view.View>(R.id.header_panel_virtual_sports)!!.background as? android.graphics.drawable.ColorDrawable)?.color
        assertTrue(header != null && header != chat.currentTextColor)
        inAndOut("3.20", App.data.couponPrem, 3.2)
    }
}

/** BetGames: the games of offer.json "betgames", the running round's tips with odds; one goes to the BetGames betslip. */
class GamesJobsBetGamesTest : GamesJob() {
    @Test fun betGames() {
        main
        SideMenuFragment.openBetGames()
        AppDriver.waitForText(main, "Bakarat", 60)
        inAndOut("Bankier", App.data.couponBetGames, 1.9)
    }
}
