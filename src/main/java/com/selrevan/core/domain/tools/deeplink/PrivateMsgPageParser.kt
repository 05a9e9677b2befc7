/*
 * Builds PrivateMsgPage with messageId taken from the "privateMsgPage" param, or an empty string
 * when it is missing.
 */
package com.selrevan.core.domain.tools.deeplink

internal object PrivateMsgPageParser : (DeepLinkData) -> DeepLinks.PrivateMsgPage {
    override fun invoke(components: DeepLinkData): DeepLinks.PrivateMsgPage =
        DeepLinks.PrivateMsgPage(
            messageId = components.params["privateMsgPage"].orEmpty()
        )
}
