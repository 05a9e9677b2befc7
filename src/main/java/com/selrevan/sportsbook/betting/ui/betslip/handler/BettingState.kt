/*
 * Models the states of placing a bet as a sealed set: idle, in progress, awaiting authorization,
 * error or success.
 */
package com.selrevan.sportsbook.betting.ui.betslip.handler

import com.selrevan.sportsbook.betting.domain.entity.Result
import com.selrevan.sportsbook.betting.domain.valueObject.TicketErrors
import com.selrevan.sportsbook.betting.domain.valueObject.TicketUUID

sealed interface BettingState {

    data object Idle : BettingState
    data object InProgress : BettingState

    data class Error(
        val errors: TicketErrors?,
    ) : BettingState

    data class Authorization(
        val ticketUUID: TicketUUID,
        val suggested: Double?,
    ) : BettingState

    data class Success(
        val result: Result,
    ) : BettingState

    /**
     * True for the in-progress and awaiting-authorization states, false for Idle, Error and
     * Success.
     */
    fun isBetting(): Boolean = this is InProgress || this is Authorization
}
