package com.selrevan.sportsbook.postbetting.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.persistence.infrastructure.MyBetsPersistence
import com.selrevan.sportsbook.postbetting.domain.operation.GetUpdatedTicketsOperation
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.request.GetUpdatedTicketsRequest
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.TicketResponse
import com.selrevan.sportsbook.postbetting.infrastructure.mapping.toTicketDto
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.MyBetsStore
import kotlinx.serialization.json.Json

internal class GetUpdatedTicketsOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: MyBetsApiConfig,
    private val persistence: MyBetsPersistence,
    private val json: Json,
    private val myBetsStore: MyBetsStore
) : GetUpdatedTicketsOperation {

    /**
     * Updates run only after the initial load for the chosen list has succeeded; until then the
     * call returns without any request.
     */
    override suspend fun invoke(clientId: String, limit: Int, isActive: Boolean) {
        val alreadySynced = if(isActive) {
            myBetsStore.getActiveAlreadySync(clientId)
        } else {
            myBetsStore.getSettledAlreadySync(clientId)
        }
        if (!alreadySynced) {
            return
        }

        val updatedTickets = getUpdatedTickets(clientId, limit)
        val ticketDtos = updatedTickets.map { it.toTicketDto(clientId, json) }
        persistence.upsertTickets(ticketDtos)
    }

    // Requests pages of tickets changed since the last stored update time until paging ends or a request fails
    private suspend fun getUpdatedTickets(clientId: String, limit: Int): List<TicketResponse> {
        var page = 1
        var hasTicketsToLoad = false
        val updatedTickets = mutableListOf<TicketResponse>()
        val lastUpdateTime = myBetsStore.getLastUpdateTime(clientId)

        while(!hasTicketsToLoad) {
            // The update time is read once before paging, so every page uses the value paging
            // started from, not the currentDatetime stored from a previous response.
            val request = GetUpdatedTicketsRequest(
                page = page,
                limit = limit,
                from = lastUpdateTime
            )

            val response = apiManager.executeRequestForResponse(request, apiConfig)
            if (response.isSuccessful) {
                val tickets = response.body

                tickets.currentDatetime?.let { myBetsStore.setLastUpdateTime(it, clientId) }
                tickets.tickets?.let {
                    // hasTicketsToLoad set to true ends the loop: on a failed response, a missing
                    // ticket list, or a page shorter than limit (the last page).
                    if (it.size >= limit) {
                        page++
                    } else {
                        hasTicketsToLoad = true
                    }
                    // Tickets from every page are kept, including the page that ends paging.
                    updatedTickets.addAll(it)
                } ?: run {
                    hasTicketsToLoad = true
                }
            } else {
                // A failed page stops paging but keeps earlier pages' tickets, which the caller
                // still upserts.
                hasTicketsToLoad = true
            }

        }
        return updatedTickets
    }
}
