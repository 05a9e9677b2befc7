/*
 * Rejects a ticket's stake by passing the ticket UUID's raw value to the reject operation and
 * returning its Boolean result unchanged.
 */
package com.selrevan.sportsbook.betting.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.betting.domain.api.operation.RejectTicketStakeOperation
import com.selrevan.sportsbook.betting.domain.valueObject.TicketUUID

public class RejectTicketStakeUseCase(
  private val rejectTicketStakeOperation: RejectTicketStakeOperation,
) : UseCase<TicketUUID, Boolean>() {

  override suspend fun build(args: TicketUUID): Boolean = rejectTicketStakeOperation(args.value)
}
