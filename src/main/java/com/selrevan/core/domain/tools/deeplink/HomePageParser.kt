/*
 * Turns any link data into a HomePage and ignores all params.
 */
package com.selrevan.core.domain.tools.deeplink

object HomePageParser : (DeepLinkData) -> DeepLinks.HomePage {
    override fun invoke(data: DeepLinkData): DeepLinks.HomePage {
        return DeepLinks.HomePage()
    }
}
