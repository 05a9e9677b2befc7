/*
 * Turns any link data into a ChatGlobalPage and reads no params.
 */
package com.selrevan.core.domain.tools.deeplink

object ChatGlobalPageParser : (DeepLinkData) -> DeepLinks.ChatGlobalPage {
    override fun invoke(data: DeepLinkData): DeepLinks.ChatGlobalPage {
        return DeepLinks.ChatGlobalPage()
    }
}
