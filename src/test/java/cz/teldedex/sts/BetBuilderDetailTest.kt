package cz.teldedex.sts

import org.junit.Test

/**
 * The legacy prematch match detail's bet builder tab: two selections of Legia - Lech (the draw at 3.40, over 2.5 goals
 * at 1.85) priced together by the stand-in's custom bet (0.92 of their product: 5.78).
 */
class BetBuilderDetailTest : OfferJob() {
    @Test fun betBuilder() {
        AppDriver.tap(main, "Piłka nożna")
        tapRow("Ekstraklasa")
        tapRow("Legia Warszawa")
        AppDriver.tap(main, main.getString(R.string.prematch_tab_betbuilder))
        AppDriver.tap(main, "3.40")
        AppDriver.tap(main, "1.85")
        AppDriver.waitForText(main, "5.78")
    }
}
