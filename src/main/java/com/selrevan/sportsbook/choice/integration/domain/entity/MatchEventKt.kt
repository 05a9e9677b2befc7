@file:JvmName("MatchEventKt")

package com.selrevan.sportsbook.choice.integration.domain.entity

/**
 * Counts cards and corners per team. HOME events fill the first SoccerTeamEvents and AWAY events
 * fill the second. An empty list gives all zeros.
 */
fun List<MatchEvent>.getSoccerEvents(): SoccerEvents {
    var firstTeamRedCards = 0
    var secondTeamRedCards = 0
    var firstTeamYellowCards = 0
    var secondTeamYellowCards = 0
    var firstTeamRedYellowCards = 0
    var secondTeamRedYellowCards = 0
    var firstTeamCorners = 0
    var secondTeamCorners = 0

    forEach {
        // Inactive events are skipped. An event has one type and one code, so it raises at most
        // one counter.
        if (it.active) {
            if (it.isHomeTeamYellowCard()) firstTeamYellowCards += 1
            if (it.isAwayTeamYellowCard()) secondTeamYellowCards += 1
            if (it.isHomeTeamRedCard()) firstTeamRedCards += 1
            if (it.isAwayTeamRedCard()) secondTeamRedCards += 1
            if (it.isHomeTeamRedAfterTwoYellowsCard()) firstTeamRedYellowCards += 1
            if (it.isAwayTeamRedAfterTwoYellowsCard()) secondTeamRedYellowCards += 1
            if (it.isHomeTeamCorner()) firstTeamCorners += 1
            if (it.isAwayTeamCorner()) secondTeamCorners += 1
        }
    }

    return SoccerEvents(
        SoccerEvents.SoccerTeamEvents(
            redCards = firstTeamRedCards,
            redAfterTwoYellows = firstTeamRedYellowCards,
            yellowCards = firstTeamYellowCards,
            corners = firstTeamCorners
        ),
        SoccerEvents.SoccerTeamEvents(
            redCards = secondTeamRedCards,
            redAfterTwoYellows = secondTeamRedYellowCards,
            yellowCards = secondTeamYellowCards,
            corners = secondTeamCorners
        )
    )
}
