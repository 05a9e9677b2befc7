package com.selrevan.core.domain.tools.deeplink

object LeagueParser : (DeepLinkData) -> DeepLinks.League {
    override fun invoke(data: DeepLinkData): DeepLinks.League {
        // A missing "leagueId" gives an empty id; non-String values throw ClassCastException.
        val id = data.params["leagueId"] as String? ?: ""
        return DeepLinks.League(id)
    }
}
