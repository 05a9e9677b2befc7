/*
 * Contract for a suspending load of one ticket by client id and ticket number string, returning a
 * non-null Ticket.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket

interface LoadTicketDetailOperation {
    suspend operator fun invoke(clientId: String, ticketNumber: String):Ticket
}
