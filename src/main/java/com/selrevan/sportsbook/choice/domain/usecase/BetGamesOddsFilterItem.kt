/*
 * Pairs an odds filter name with its list of group ids.
 */
package com.selrevan.sportsbook.choice.domain.usecase

data class BetGamesOddsFilterItem(
    val name: String,
    val groupIds: List<Long>
)
