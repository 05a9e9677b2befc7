package cz.teldedex.sts

import org.junit.Assert.assertFalse
import org.junit.Test

/** Esports' Live button (bottom navigation, action 10126) opens the live list of the first running esport (the stand-in's Gryfy - Kruki) alone. */
class EsportLiveJobsTest : OfferJob() {
    @Test fun esportLiveFromBottomNavigation() {
        premLoaded()
        AppDriver.tap(main, "Esport")
        AppDriver.waitForText(main, "League of Legends")
        AppDriver.tap(main, main.getString(R.string.bottom_nav_live))
        AppDriver.waitForText(main, "Gryfy")
        assertFalse("the esport live list lists no football", AppDriver.shows(main, "Liverpool"))
    }
}
