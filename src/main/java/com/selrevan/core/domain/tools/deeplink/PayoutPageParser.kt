/*
 * Turns any link data into a PayoutPage and ignores all params.
 */
package com.selrevan.core.domain.tools.deeplink

object PayoutPageParser : (DeepLinkData) -> DeepLinks.PayoutPage {
    override fun invoke(data: DeepLinkData): DeepLinks.PayoutPage {
        return DeepLinks.PayoutPage()
    }
}
