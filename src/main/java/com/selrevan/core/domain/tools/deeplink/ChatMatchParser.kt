/*
 * Builds a ChatMatch from the chatMatchPage param, which ChatMatchPageParser reads as well.
 */
package com.selrevan.core.domain.tools.deeplink

object ChatMatchParser : (DeepLinkData) -> DeepLinks.ChatMatch {
    override fun invoke(data: DeepLinkData): DeepLinks.ChatMatch {
        // An absent chatMatchPage gives an empty string.
        return DeepLinks.ChatMatch(data.params["chatMatchPage"] ?: "")
    }
}
