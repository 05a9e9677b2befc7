/*
 * Replaces the cashout offer stored with a local ticket and leaves the rest of its saved API JSON
 * as it was. It follows the same path as the cashed-out rewrite: load, decode, copy, re-encode,
 * then upsert. It uses the Json instance from TicketOperationsJsonProvider.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.operation

import com.selrevan.sportsbook.persistence.infrastructure.MyBetsPersistence
import com.selrevan.sportsbook.postbetting.domain.operation.CashoutUpdateDbOperation
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.CashoutResponse
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.TicketResponse
import com.selrevan.sportsbook.postbetting.infrastructure.mapping.toTicketDto

internal class CashoutUpdateDbOperationImpl(
    private val persistence: MyBetsPersistence,
    private val jsonProvider: TicketOperationsJsonProvider,
) : CashoutUpdateDbOperation {

    override suspend fun invoke(clientId: String, ticketNumber: String, permitted: Boolean, valueGross: String) {
        // If no ticket exists for this client and number, the call does nothing.
        val dbTicket = persistence.getTicket(clientId = clientId, number = ticketNumber) ?: return
        // Only the cashout block changes: permitted and valueGross become its permitted and value,
        // while state and win keep their stored values.
        val dto = jsonProvider.json.decodeFromString(TicketResponse.serializer(), dbTicket.apiResponseJson)
            .copy(
                cashout = CashoutResponse(
                    permitted = permitted,
                    value = valueGross
                )
            )
        val updated = dto.toTicketDto(clientId, jsonProvider.json)
        persistence.upsertTicket(updated)
    }
}
