/*
 * Tests that the default DeepLinksFactoryImpl turns URL strings into DeepLinks actions. Each
 * open_page query parameter is mapped to its own action and carries its value. A firebase_event
 * link gives its utm fields, an https URL gives a redirect with its path and parameters, and the
 * same parameter under an unexpected scheme gives UnknownDeepLink.
 */
package com.selrevan.core.domain.tools.deeplink

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DeepLinksFactoryImplTest {

    /**
     * One factory instance serves every test in the class.
     */
    private val factory = DeepLinksFactoryImpl.default()

    /**
     * Every input goes through toDeepLink first, so these tests cover that conversion together
     * with parsing.
     */
    private fun parse(url: String) = factory.parseDeepLink(url.toDeepLink())

    @Test
    fun eachOpenPageLinkGivesItsAction() {
        // Each case appends a single parameter to this open_page prefix.
        val page = "pl-sts-betapp://open_page?"
        assertEquals(DeepLinks.LiveDetail("5"), parse("${page}liveId=5"))
        assertEquals(DeepLinks.PrematchDetail("7"), parse("${page}premId=7"))
        assertEquals(DeepLinks.League("12"), parse("${page}leagueId=12"))
        assertEquals(DeepLinks.LiveDashboard("football"), parse("${page}liveDashboard=football"))
        assertEquals(DeepLinks.ChatMatch("3"), parse("${page}chatMatchPage=3"))
        assertEquals(DeepLinks.VSportPage("vfl"), parse("${page}vsportPage=vfl"))
        assertEquals(DeepLinks.BetGamesPage("poker"), parse("${page}betGamesPage=poker"))
        // The same betslipAddOddsId becomes a live or a prematch action depending on whether
        // liveMatchId or prematchMainOpportunityId comes with it.
        assertEquals(DeepLinks.BetslipAddOddsLive("11", "5"), parse("${page}betslipAddOddsId=11&liveMatchId=5"))
        assertEquals(DeepLinks.BetslipAddOddsPrem("11", "8"), parse("${page}betslipAddOddsId=11&prematchMainOpportunityId=8"))
        assertEquals(DeepLinks.PrivateMsgPage("42"), parse("${page}privateMsgPage=42"))
        // These kinds are checked only by class, each with the value 1, so their contents are not
        // compared.
        mapOf(
            "loginPage" to DeepLinks.LoginPage::class, "personalDataPageFromDeposit" to DeepLinks.PersonalDataPageFromDeposit::class,
            "personalDataPageFromWithdrawal" to DeepLinks.PersonalDataPageFromWithdrawal::class,
            "personalDataPage" to DeepLinks.PersonalDataPage::class, "webViewPage" to DeepLinks.WebViewPage::class,
            "specialOffer" to DeepLinks.SpecialOfferPage::class, "settingsPage" to DeepLinks.SettingsPage::class,
            "chatHelpPage" to DeepLinks.ChatHelpPage::class, "chatGlobalPage" to DeepLinks.ChatGlobalPage::class,
            "paymentPage" to DeepLinks.PaymentPage::class, "payoutPage" to DeepLinks.PayoutPage::class,
            "homePage" to DeepLinks.HomePage::class, "registrationPage" to DeepLinks.RegistrationPage::class,
            "withdrawInfoPage" to DeepLinks.WithdrawInfoPage::class, "voucherPage" to DeepLinks.VoucherPage::class,
        ).forEach { (param, kind) ->
            val link = parse("${page}$param=1")
            // On failure, the message names the parameter and the action it produced.
            assertTrue("$param gave $link", kind.isInstance(link))
        }
    }

    @Test
    fun firebaseRedirectAndUnknownLinks() {
        // The three utm parameters fill the event's fields in the order source, medium, campaign.
        assertEquals(
            DeepLinks.FirebaseEvent("news", "push", "euro"),
            parse("pl-sts-betapp://firebase_event?utm_source=news&utm_medium=push&utm_campaign=euro"),
        )
        // The cast fails the test with a ClassCastException if an https link parses into anything
        // else.
        val redirect = parse("https://redirect.example/ticket?id=9") as DeepLinks.RedirectLink
        assertEquals(listOf("ticket", "detail"), redirect.deepLink.path)
        assertEquals(mapOf("id" to "9"), redirect.deepLink.params)
        assertTrue(parse("pl-example-betapp://open_page?privateMsgPage=42") is DeepLinks.UnknownDeepLink)
    }
}
