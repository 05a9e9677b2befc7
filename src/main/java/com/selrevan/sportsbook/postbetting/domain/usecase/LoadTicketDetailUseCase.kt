/*
 * Fetches a single Ticket by passing the client id and ticket number from LoadTicketDetailArgs to
 * LoadTicketDetailOperation.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.postbetting.domain.operation.LoadTicketDetailOperation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket

class LoadTicketDetailUseCase(
    private val loadTicketDetailOperation: LoadTicketDetailOperation
) : UseCase<LoadTicketDetailArgs, Ticket>() {

    override suspend fun build(args: LoadTicketDetailArgs): Ticket {
        // The operation's Ticket is returned unchanged, and any exception it throws propagates out
        // of build.
        return loadTicketDetailOperation(
            clientId = args.clientId,
            ticketNumber = args.ticketNumber
        )
    }
}
