/*
 * Ignores the link data and returns a new SpecialOfferPage on each call.
 */
package com.selrevan.core.domain.tools.deeplink

internal object SpecialOfferPageParser : (DeepLinkData) -> DeepLinks.SpecialOfferPage {
    override fun invoke(components: DeepLinkData): DeepLinks.SpecialOfferPage =
        DeepLinks.SpecialOfferPage()
}
