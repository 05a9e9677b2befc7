package com.selrevan.core.domain.tools.deeplink

object BetGamesPageParser : (DeepLinkData) -> DeepLinks.BetGamesPage {
    override fun invoke(data: DeepLinkData): DeepLinks.BetGamesPage {
        // A missing key yields an empty string; a non-String value throws ClassCastException.
        val pageType = data.params["betGamesPage"] as String? ?: ""
        return DeepLinks.BetGamesPage(pageType)
    }
}
