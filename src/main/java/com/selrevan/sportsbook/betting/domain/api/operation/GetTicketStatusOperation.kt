/*
 * Suspending one-shot lookup of a ticket's TicketProcessing by its request UUID.
 */
package com.selrevan.sportsbook.betting.domain.api.operation

import com.selrevan.sportsbook.betting.domain.valueObject.TicketProcessing

interface GetTicketStatusOperation {
    suspend operator fun invoke(requestUUID: String): TicketProcessing
}
