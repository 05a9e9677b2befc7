/*
 * Gives a Flow of a client's active tickets that reads from local persistence and syncs from the
 * API only while a per-client flag in MyBetsStore is unset. On each collection it checks the flag.
 * If the client is not yet synced, it fetches the first page, stores the response's success in the
 * flag, and upserts the returned tickets as DTOs. It then reads the active tickets from
 * persistence and emits them as domain tickets.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.persistence.infrastructure.MyBetsPersistence
import com.selrevan.sportsbook.postbetting.domain.operation.GetActiveTicketsFlowOperation
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.request.GetActiveTicketsRequest
import com.selrevan.sportsbook.postbetting.infrastructure.mapping.toDomainTicket
import com.selrevan.sportsbook.postbetting.infrastructure.mapping.toTicketDto
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.MyBetsStore
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json

internal class GetActiveTicketsFlowOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: MyBetsApiConfig,
    private val persistence: MyBetsPersistence,
    private val json: Json,
    private val myBetsStore: MyBetsStore
) : GetActiveTicketsFlowOperation {

    override fun invoke(clientId: String, limit: Int): Flow<List<Ticket>> = flow {

        // The flag is set only from response.isSuccessful, so a failed fetch leaves it false and
        // the next collection fetches again.
        if (!myBetsStore.getActiveAlreadySync(clientId)) {
            val request = GetActiveTicketsRequest(page = 1, limit = limit)
            val response = apiManager.executeRequestForResponse(
                request,
                apiConfig
            )
            myBetsStore.setActiveAlreadySync(response.isSuccessful, clientId)
            // A null ticket list becomes empty, so nothing is upserted and the persisted tickets
            // are still emitted below.
            response.body.tickets
                .orEmpty()
                .map { it.toTicketDto(clientId, json) }
                .also { persistence.upsertTickets(it) }
        }

        // Emits one list per collection, taken from persistence rather than from the response.
        persistence.getActiveTickets(clientId).map { it.toDomainTicket(json) }.also { emit(it) }
    }

}
