/*
 * Holds per-team soccer event counts for the home and away sides, each count defaulting to zero.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

data class SoccerEvents(
    val homeTeamEvents: SoccerTeamEvents,
    val awayTeamEvents: SoccerTeamEvents,
) {
    data class SoccerTeamEvents(
        val redCards: Int = 0,
        val redAfterTwoYellows: Int = 0,
        internal val yellowCards: Int = 0,
        internal val corners: Int = 0,
    )
}
