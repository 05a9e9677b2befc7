/*
 * Suspending rejection of a ticket's stake by UUID, with the outcome given as a Boolean.
 */
package com.selrevan.sportsbook.betting.domain.api.operation

interface RejectTicketStakeOperation {
    suspend operator fun invoke(ticketUUID: String): Boolean
}
