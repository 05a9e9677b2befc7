/*
 * Models the states that ticket creation can report: loading, delay, a finished ticket, an error,
 * and a delay event that carries ticket data.
 */
package com.selrevan.sportsbook.betting.domain.usecase

import com.selrevan.sportsbook.betting.domain.valueObject.TicketProcessing

sealed interface CreateTicketState {
    data object Loading : CreateTicketState
    data object Delay : CreateTicketState
    /**
     * Accepts only the Finished variant of TicketProcessing, so this state always carries a
     * finished ticket.
     */
    data class Finished(val ticket: TicketProcessing.Finished) : CreateTicketState

    /**
     * The ticket is optional and defaults to null, so an error can be reported with no processing
     * result.
     */
    data class ProcessingError(
        val error: Throwable,
        val ticket: TicketProcessing? = null,
    ) : CreateTicketState

    data class DelayEvent(
        val ticket: TicketProcessing.DelayEvent,
    ) : CreateTicketState
}
