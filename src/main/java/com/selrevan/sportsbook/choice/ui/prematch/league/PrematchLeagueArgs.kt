/*
 * Mutable identifiers selecting a league, with optional sport and region.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

data class PrematchLeagueArgs(
    var sportId: Long?,
    var regionId: Long?,
    var leagueId: Long,
)
