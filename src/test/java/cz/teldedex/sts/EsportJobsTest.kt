package cz.teldedex.sts

import androidx.recyclerview.widget.RecyclerView
import cz.teldedex.sts.coupon.adapter.NewCouponOddsAdapter
import cz.teldedex.sts.esports.EsportFragment
import org.junit.Test

/**
 * Esports from the home's Esport tile (the stand-in's sport "esport": its games are the regions): the game tiles,
 * a game's tournaments and matches, a match's detail, its odd in the betslip (its row draws the game's icon), and the
 * games page again with its default banner (the stand-in has no esport banner).
 */
class EsportJobsTest : OfferJob() {
    @Test fun esportFromHomeTile() {
        premLoaded()
        AppDriver.tap(main, "Esport")
        AppDriver.waitForText(main, "League of Legends")
        AppDriver.tap(main, "Counter-Strike")
        AppDriver.waitForText(main, "Polska Liga CS")
        tapRow("Husaria")
        AppDriver.waitForText(main, "1.65")
        AppDriver.tap(main, "2.20") // Smoki
        AppDriver.openLegacyBetslip(main)
        AppDriver.waitFor("the odd's row in the betslip") {
            AppDriver.allViews(main).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is NewCouponOddsAdapter && it.childCount > 0 }
        }
        AppDriver.waitFor("the esport games page, going back") {
            App.screen.contentGetCurrent().takeIf { it is EsportFragment } ?: null.also { main.onBackPressed(); AppDriver.idle(500) }
        }
        AppDriver.waitFor("the default esport banner") { AppDriver.allViews(main).firstOrNull { it.id == R.id.imageview_banner_background } }
    }
}
