/*
 * Turns any link data into a ChatHelpPage and reads no params.
 */
package com.selrevan.core.domain.tools.deeplink

object ChatHelpPageParser : (DeepLinkData) -> DeepLinks.ChatHelpPage {
    override fun invoke(data: DeepLinkData): DeepLinks.ChatHelpPage {
        return DeepLinks.ChatHelpPage()
    }
}
