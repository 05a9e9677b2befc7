package com.selrevan.core.domain.tools.deeplink

object ChatMatchPageParser : (DeepLinkData) -> DeepLinks.ChatMatchPage {
    override fun invoke(data: DeepLinkData): DeepLinks.ChatMatchPage {
        // A missing "chatMatchPage" yields an empty string.
        return DeepLinks.ChatMatchPage(data.params["chatMatchPage"] ?: "")
    }
}
