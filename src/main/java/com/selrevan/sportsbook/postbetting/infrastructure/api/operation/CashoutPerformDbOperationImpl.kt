/*
 * Rewrites a locally stored ticket so that it reads as cashed out. The ticket's saved API JSON is
 * loaded from MyBetsPersistence, decoded with the shared Json instance, given new cashout fields,
 * re-encoded through toTicketDto and upserted. The stored record therefore stays in the server's
 * response format.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.operation

import com.selrevan.core.domain.tools.getSimpleDateTimeFormat
import com.selrevan.sportsbook.persistence.infrastructure.MyBetsPersistence
import com.selrevan.sportsbook.postbetting.domain.operation.CashoutPerformDbOperation
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.TicketResponse
import com.selrevan.sportsbook.postbetting.infrastructure.mapping.toTicketDto
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import kotlinx.datetime.Clock

internal class CashoutPerformDbOperationImpl(
    private val persistence: MyBetsPersistence,
    private val jsonProvider: TicketOperationsJsonProvider,
) : CashoutPerformDbOperation {

    override suspend fun invoke(clientId: String, ticketNumber: String, value: String) {
        // If no ticket exists for this client and number, the call returns and does nothing.
        val dbTicket = persistence.getTicket(clientId = clientId, number = ticketNumber) ?: return
        // Both win and winToPay receive value. cashedAt is set to the current time formatted by
        // getSimpleDateTimeFormat, and the cashout block becomes null.
        val dto = jsonProvider.json.decodeFromString(TicketResponse.serializer(), dbTicket.apiResponseJson)
            .copy(
                cashout = null,
                state = Ticket.State.CASHOUTED.toString(),
                win = value,
                cashedAt = Clock.System.now().getSimpleDateTimeFormat(),
                winToPay = value,
            )

        val updated = dto.toTicketDto(clientId, jsonProvider.json)
        persistence.upsertTicket(updated)
    }
}
