/*
 * Emits, once per collection, the client's settled tickets as read from local persistence, mapped
 * to domain tickets with the shared Json. Before reading, it may fill persistence from the API.
 * That happens only while the store reports that the settled list has not yet been synced for this
 * client.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.persistence.infrastructure.MyBetsPersistence
import com.selrevan.sportsbook.postbetting.domain.operation.GetSettledTicketsFlowOperation
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.request.GetSettledTicketsRequest
import com.selrevan.sportsbook.postbetting.infrastructure.mapping.toDomainTicket
import com.selrevan.sportsbook.postbetting.infrastructure.mapping.toTicketDto
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.MyBetsStore
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json

internal class GetSettledTicketsFlowOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: MyBetsApiConfig,
    private val persistence: MyBetsPersistence,
    private val json: Json,
    private val myBetsStore: MyBetsStore
) : GetSettledTicketsFlowOperation {

    override fun invoke(clientId: String, limit: Int): Flow<List<Ticket>> {
        return flow {
            // Once the flag is set, collections skip the network and read persistence only.
            if (!myBetsStore.getSettledAlreadySync(clientId)) {
                // Only the first page is fetched, holding at most limit tickets.
                val request = GetSettledTicketsRequest(page = 1, limit = limit)
                val response = apiManager.executeRequestForResponse(request, apiConfig)
                // The flag takes the response's success value, so a failed request leaves the
                // client unsynced and the next collection tries again.
                myBetsStore.setSettledAlreadySync(response.isSuccessful, clientId)
                // A missing ticket list becomes empty, so nothing is upserted.
                val tickets = response.body.tickets.orEmpty()
                val ticketDtos = tickets.map { it.toTicketDto(clientId, json) }
                persistence.upsertTickets(ticketDtos)
            }
            // The emitted list comes from persistence rather than the response, so it also holds
            // tickets stored earlier.
            val settledTickets = persistence.getSettledTickets(clientId).map {
                it.toDomainTicket(json)
            }
            emit(settledTickets)
        }
    }
}
