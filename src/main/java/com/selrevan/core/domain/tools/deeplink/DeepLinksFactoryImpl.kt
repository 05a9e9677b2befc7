/*
 * Resolves DeepLinkData to a DeepLinks value by trying an ordered list of ActionParser instances
 * and falling back to UnknownDeepLink. The constructor accepts any parser list, and default()
 * supplies the fixed list below.
 */
package com.selrevan.core.domain.tools.deeplink

class DeepLinksFactoryImpl(
    supportedParsers: List<ActionParser<out DeepLinks>>
) : DeepLinksFactory {


    /**
     * The cast is unchecked: generic types are erased at runtime, so nothing verifies the element
     * types here.
     */
    @Suppress("UNCHECKED_CAST")
    private val supportedParsers: List<ActionParser<DeepLinks>> =
        supportedParsers as List<ActionParser<DeepLinks>>

    companion object {
        // Order matters. The search stops at the first parser whose matches returns true, so an
        // earlier entry wins over any later one that would match the same data.
        private val DEFAULT_PARSERS = listOf(
            DeepLinks.VoucherPage.parser,
            DeepLinks.FirebaseEvent.parser,
            DeepLinks.LiveDetail.parser,
            DeepLinks.PrematchDetail.parser,
            DeepLinks.League.parser,
            DeepLinks.ChatMatch.parser,
            DeepLinks.VSportPage.parser,
            DeepLinks.LoginPage.parser,
            DeepLinks.BetGamesPage.parser,
            DeepLinks.LiveDashboard.parser,
            DeepLinks.PersonalDataPageFromDeposit.parser,
            DeepLinks.PersonalDataPageFromWithdrawal.parser,
            DeepLinks.PersonalDataPage.parser,
            DeepLinks.BetslipAddOddsLive.parser,
            DeepLinks.BetslipAddOddsPrem.parser,
            DeepLinks.WebViewPage.parser,
            DeepLinks.SpecialOfferPage.parser,
            DeepLinks.SettingsPage.parser,
            DeepLinks.ChatHelpPage.parser,
            DeepLinks.ChatGlobalPage.parser,
            DeepLinks.PaymentPage.parser,
            DeepLinks.PayoutPage.parser,
            DeepLinks.HomePage.parser,
            DeepLinks.RegistrationPage.parser,
            DeepLinks.WithdrawInfoPage.parser,
            DeepLinks.ChatMatchPage.parser,
            DeepLinks.PrivateMsgPage.parser,
            DeepLinks.RedirectLink.parser,
        )


        fun default() = DeepLinksFactoryImpl(DEFAULT_PARSERS)
    }

    override fun parseDeepLink(data: DeepLinkData): DeepLinks {
        val parser = supportedParsers.find { it.matches(data) }
        // If no parser matches, or the chosen parser returns null, the data is wrapped in
        // UnknownDeepLink, so this method never returns null.
        return parser?.parse(data) ?: DeepLinks.UnknownDeepLink(data)
    }
}
