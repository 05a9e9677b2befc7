package com.selrevan.core.domain.tools.deeplink

object LeagueParser : (DeepLinkData) -> DeepLinks.League {
    override fun invoke(data: DeepLinkData): DeepLinks.League {
        // A missing "leagueId" gives an empty id.
        val id = data.params["leagueId"] ?: ""
        return DeepLinks.League(id)
    }
}
