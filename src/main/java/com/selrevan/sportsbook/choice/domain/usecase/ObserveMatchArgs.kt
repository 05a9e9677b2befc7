/*
 * Holds the match id that ObserveMatchUseCase looks for in each emission.
 */
package com.selrevan.sportsbook.choice.domain.usecase

data class ObserveMatchArgs(
    val matchId: Long
)
