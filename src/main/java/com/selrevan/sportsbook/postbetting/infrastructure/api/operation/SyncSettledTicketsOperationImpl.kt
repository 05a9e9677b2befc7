/*
 * Settled-ticket counterpart of the active sync. It fetches one page of a client's settled tickets
 * and upserts them locally, clearing the stored settled tickets first when page 1 is requested.
 * The request outcome is saved as the settled sync flag, and the method returns the size of the
 * page.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.persistence.infrastructure.MyBetsPersistence
import com.selrevan.sportsbook.postbetting.domain.operation.SyncSettledTicketsOperation
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.request.GetSettledTicketsRequest
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.TicketsResponse
import com.selrevan.sportsbook.postbetting.infrastructure.mapping.toTicketDto
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.MyBetsStore

class SyncSettledTicketsOperationImpl(
	private val apiManager: ApiManager,
	private val apiConfig: MyBetsApiConfig,
	private val persistence: MyBetsPersistence,
	private val jsonProvider: TicketOperationsJsonProvider,
	private val myBetsStore: MyBetsStore
) : SyncSettledTicketsOperation {

	/**
	 * The stored tickets are cleared only when page is exactly 1, so a call for any other page
	 * adds to what is already stored.
	 */
	override suspend fun invoke(clientId: String, page: Int, limit: Int): Int {
		// The first page starts a fresh sync, so stored settled tickets are dropped
		if (page == 1) {
			persistence.deleteSettledTickets(clientId)
		}
		val request = GetSettledTicketsRequest(page, limit)
		val response = apiManager.executeRequestForResponse(request, apiConfig)
		// The result is stored even when the request fails, so the flag follows the latest
		// request.
		myBetsStore.setSettledAlreadySync(response.isSuccessful, clientId)
		// If the body is missing, or is not a TicketsResponse, tickets is empty, so the upsert
		// receives no rows and the method returns 0.
		val tickets = (response.body as? TicketsResponse)?.tickets.orEmpty()
		persistence.upsertTickets(tickets.map { it.toTicketDto(clientId, jsonProvider.json) })
		return tickets.size
	}
}
