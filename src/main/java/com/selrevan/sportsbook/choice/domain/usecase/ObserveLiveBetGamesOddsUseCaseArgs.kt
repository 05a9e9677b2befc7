/*
 * Bundles the group ids and league id that observing live odds needs.
 */
package com.selrevan.sportsbook.choice.domain.usecase

data class ObserveLiveBetGamesOddsUseCaseArgs(
    val groupIds: List<Long>,
    val leagueId: Long,
)
