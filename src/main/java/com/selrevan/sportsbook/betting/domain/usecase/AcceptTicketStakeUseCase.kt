/*
 * Wraps the stake-accepting operation as a suspending UseCase that takes a ticket identifier and
 * returns the ticket's processing state.
 */
package com.selrevan.sportsbook.betting.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.betting.domain.api.operation.AcceptTicketStakeOperation
import com.selrevan.sportsbook.betting.domain.valueObject.TicketProcessing
import com.selrevan.sportsbook.betting.domain.valueObject.TicketUUID

class AcceptTicketStakeUseCase(
    private val acceptTicketStakeOperation: AcceptTicketStakeOperation,
) : UseCase<TicketUUID, TicketProcessing>() {
    /**
     * Unwraps the TicketUUID to its raw value for the operation and returns the operation's
     * TicketProcessing result unchanged.
     */
    override suspend fun build(args: TicketUUID): TicketProcessing = acceptTicketStakeOperation(args.value)
}
