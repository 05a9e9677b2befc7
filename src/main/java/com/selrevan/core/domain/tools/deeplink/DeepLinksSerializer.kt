/*
 * Builds the kotlinx.serialization serializer for the sealed DeepLinks type. It pairs each subtype
 * class with its generated serializer. Encoding looks up the serializer by the runtime class of
 * the value. Decoding picks the subtype by the serial name recorded in the data. A subtype that is
 * missing from these arrays cannot be encoded or decoded through this serializer.
 */
package com.selrevan.core.domain.tools.deeplink

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * A new serializer instance is created on every invocation; none is cached here.
 */
object DeepLinksSerializer : () -> KSerializer<DeepLinks> {
    override fun invoke(): KSerializer<DeepLinks> {
        // The first argument is the serial name of the base type. The two arrays are matched by
        // index, so a new DeepLinks subtype must be added at the same position in both; if their
        // lengths differ, the constructor rejects them. The trailing empty array means no class
        // annotations.
        return SealedClassSerializer(
            "com.selrevan.core.domain.tools.deeplink.DeepLinks",
            DeepLinks::class,
            arrayOf(DeepLinks.BetGamesPage::class, DeepLinks.BetslipAddOddsLive::class, DeepLinks.BetslipAddOddsPrem::class, DeepLinks.ChatGlobalPage::class, DeepLinks.ChatHelpPage::class, DeepLinks.ChatMatch::class, DeepLinks.ChatMatchPage::class, DeepLinks.FirebaseEvent::class, DeepLinks.HomePage::class, DeepLinks.League::class, DeepLinks.LiveDashboard::class, DeepLinks.LiveDetail::class, DeepLinks.LoginPage::class, DeepLinks.PaymentPage::class, DeepLinks.PayoutPage::class, DeepLinks.PersonalDataPage::class, DeepLinks.PersonalDataPageFromDeposit::class, DeepLinks.PersonalDataPageFromWithdrawal::class, DeepLinks.PrematchDetail::class, DeepLinks.PrivateMsgPage::class, DeepLinks.RedirectLink::class, DeepLinks.RegistrationPage::class, DeepLinks.SettingsPage::class, DeepLinks.SpecialOfferPage::class, DeepLinks.UnknownDeepLink::class, DeepLinks.VSportPage::class, DeepLinks.VoucherPage::class, DeepLinks.WebViewPage::class, DeepLinks.WithdrawInfoPage::class),
            arrayOf(DeepLinks.BetGamesPage.serializer(), DeepLinks.BetslipAddOddsLive.serializer(), DeepLinks.BetslipAddOddsPrem.serializer(), DeepLinks.ChatGlobalPage.serializer(), DeepLinks.ChatHelpPage.serializer(), DeepLinks.ChatMatch.serializer(), DeepLinks.ChatMatchPage.serializer(), DeepLinks.FirebaseEvent.serializer(), DeepLinks.HomePage.serializer(), DeepLinks.League.serializer(), DeepLinks.LiveDashboard.serializer(), DeepLinks.LiveDetail.serializer(), DeepLinks.LoginPage.serializer(), DeepLinks.PaymentPage.serializer(), DeepLinks.PayoutPage.serializer(), DeepLinks.PersonalDataPage.serializer(), DeepLinks.PersonalDataPageFromDeposit.serializer(), DeepLinks.PersonalDataPageFromWithdrawal.serializer(), DeepLinks.PrematchDetail.serializer(), DeepLinks.PrivateMsgPage.serializer(), DeepLinks.RedirectLink.serializer(), DeepLinks.RegistrationPage.serializer(), DeepLinks.SettingsPage.serializer(), DeepLinks.SpecialOfferPage.serializer(), DeepLinks.UnknownDeepLink.serializer(), DeepLinks.VSportPage.serializer(), DeepLinks.VoucherPage.serializer(), DeepLinks.WebViewPage.serializer(), DeepLinks.WithdrawInfoPage.serializer()),
            arrayOf()
        )
    }
}
