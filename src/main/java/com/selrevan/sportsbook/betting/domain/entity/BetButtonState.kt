/*
 * Bet button state: whether the button is enabled and whether an operation is in progress.
 */
package com.selrevan.sportsbook.betting.domain.entity

data class BetButtonState(val enabled: Boolean, val inProgress: Boolean)
