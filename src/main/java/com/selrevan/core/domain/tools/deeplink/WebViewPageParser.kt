/*
 * Builds WebViewPage with url taken from the "webViewPage" param, or an empty string when it is
 * missing.
 */
package com.selrevan.core.domain.tools.deeplink

internal object WebViewPageParser : (DeepLinkData) -> DeepLinks.WebViewPage {
    override fun invoke(components: DeepLinkData): DeepLinks.WebViewPage =
        DeepLinks.WebViewPage(
            url = components.params["webViewPage"].orEmpty()
        )
}
