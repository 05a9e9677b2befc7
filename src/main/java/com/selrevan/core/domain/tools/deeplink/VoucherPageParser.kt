/*
 * Ignores the link data and returns a new VoucherPage on each call.
 */
package com.selrevan.core.domain.tools.deeplink

internal object VoucherPageParser : (DeepLinkData) -> DeepLinks.VoucherPage {
    override fun invoke(components: DeepLinkData): DeepLinks.VoucherPage =
        DeepLinks.VoucherPage()
}
