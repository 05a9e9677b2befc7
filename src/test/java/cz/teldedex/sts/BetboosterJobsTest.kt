package cz.teldedex.sts

/**
 * Betbooster insights on the legacy prematch match detail (the configuration's allowedBetboosterPrematch, on here): the
 * stand-in's insights for Arsenal - Chelsea (each market's favourite with the chance its odds give) show as cards over the
 * odds. (A name with a non-ASCII letter goes unencoded from the JVM's HttpURLConnection, which a device's encodes.)
 */
class BetboosterJobsTest : OfferJob() {
    override fun configured() { App.data.appInfo.allowedBetboosterPrematch = true }

    @org.junit.Test fun insights() {
        AppDriver.tap(main, "Piłka nożna")
        tapRow("Premier League")
        tapRow("Arsenal")
        AppDriver.waitForText(main, "Gospodarze - kurs 1.80, 56% szans")
    }
}
