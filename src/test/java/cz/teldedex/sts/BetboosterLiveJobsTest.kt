package cz.teldedex.sts

/**
 * Betbooster insights on the legacy live match detail (the configuration's allowedBetboosterLive, on here): the
 * stand-in's live insights for Liverpool - Everton show as cards over the live odds.
 */
class BetboosterLiveJobsTest : OfferJob() {
    override fun configured() { App.data.appInfo.allowedBetboosterLive = true }

    @org.junit.Test fun liveInsights() {
        AppDriver.tap(main, main.getString(R.string.bottom_nav_live))
        tapRow("Liverpool")
        AppDriver.waitForText(main, "Gospodarze - kurs 1.30, 77% szans")
    }
}
