/*
 * Ignores the link data and returns a new WithdrawInfoPage on each call.
 */
package com.selrevan.core.domain.tools.deeplink

internal object WithdrawInfoPageParser : (DeepLinkData) -> DeepLinks.WithdrawInfoPage {
    override fun invoke(components: DeepLinkData): DeepLinks.WithdrawInfoPage =
        DeepLinks.WithdrawInfoPage()
}
