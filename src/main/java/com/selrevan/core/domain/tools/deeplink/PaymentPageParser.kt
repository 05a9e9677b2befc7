/*
 * Turns any link data into a PaymentPage and reads no params.
 */
package com.selrevan.core.domain.tools.deeplink

object PaymentPageParser : (DeepLinkData) -> DeepLinks.PaymentPage {
    override fun invoke(data: DeepLinkData): DeepLinks.PaymentPage {
        return DeepLinks.PaymentPage()
    }
}
