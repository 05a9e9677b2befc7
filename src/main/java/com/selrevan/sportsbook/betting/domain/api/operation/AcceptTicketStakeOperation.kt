/*
 * Accepts the stake of a ticket, by its UUID, and returns the resulting TicketProcessing.
 */
package com.selrevan.sportsbook.betting.domain.api.operation

import com.selrevan.sportsbook.betting.domain.valueObject.TicketProcessing

interface AcceptTicketStakeOperation {
    suspend operator fun invoke(ticketUUID: String): TicketProcessing
}
