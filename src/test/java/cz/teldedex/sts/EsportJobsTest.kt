package cz.teldedex.sts

import org.junit.Test

/**
 * Esports from the home's Esport tile (the stand-in's sport "esport": its games are the regions): the game tiles,
 * a game's tournaments and matches, a match's detail.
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
    }
}
