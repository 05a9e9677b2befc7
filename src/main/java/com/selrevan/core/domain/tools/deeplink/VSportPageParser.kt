/*
 * Builds VSportPage from the "vsportPage" param, using an empty string when that param is absent.
 */
package com.selrevan.core.domain.tools.deeplink

internal object VSportPageParser : (DeepLinkData) -> DeepLinks.VSportPage {
    override fun invoke(components: DeepLinkData): DeepLinks.VSportPage =
        DeepLinks.VSportPage(
            vsportPage = components.params["vsportPage"].orEmpty()
        )
}
