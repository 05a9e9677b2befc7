/*
 * Holds one snapshot of live odds for a bet game; by default there are no odds, it is locked, it
 * is inactive and the server shift is zero.
 */
package com.selrevan.sportsbook.choice.domain.entity

import com.selrevan.sportsbook.choice.integration.domain.entity.Odd

data class BetGamesObservableLiveOddsData(
    val odds: List<Odd> = emptyList(),
    val isLocked: Boolean = true,
    val isWinningPhase: Boolean = false,
    val gameActive: Boolean = false,
    /**
     * local-server difference
     */
    val serverTimeShift: Long = 0L
)
