package com.selrevan.core.domain.tools.deeplink

object BetGamesPageParser : (DeepLinkData) -> DeepLinks.BetGamesPage {
    override fun invoke(data: DeepLinkData): DeepLinks.BetGamesPage {
        // A missing key yields an empty string.
        val pageType = data.params["betGamesPage"] ?: ""
        return DeepLinks.BetGamesPage(pageType)
    }
}
