/*
 * Fetches one page of a client's active tickets from the my-bets API and writes it into local
 * persistence, clearing that client's stored active tickets first when page 1 is requested. After
 * each request, MyBetsStore records whether the request succeeded. The method returns the number
 * of tickets received on that page.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.persistence.infrastructure.MyBetsPersistence
import com.selrevan.sportsbook.postbetting.domain.operation.SyncActiveTicketsOperation
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.request.GetActiveTicketsRequest
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.TicketsResponse
import com.selrevan.sportsbook.postbetting.infrastructure.mapping.toTicketDto
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.MyBetsStore

class SyncActiveTicketsOperationImpl(
	private val apiManager: ApiManager,
	private val apiConfig: MyBetsApiConfig,
	private val persistence: MyBetsPersistence,
	private val jsonProvider: TicketOperationsJsonProvider,
	private val myBetsStore: MyBetsStore
) : SyncActiveTicketsOperation {

	/**
	 * The stored tickets are cleared only when page equals 1, so a page of 0 or a negative page
	 * never clears them.
	 */
	override suspend fun invoke(clientId: String, page: Int, limit: Int): Int {
		// The first page starts a fresh sync, so stored active tickets are dropped
		if (page == 1) {
			persistence.deleteActiveTickets(clientId)
		}
		val request = GetActiveTicketsRequest(page, limit)
		val response = apiManager.executeRequestForResponse(request, apiConfig)
		// The flag is written on every call, including failed requests, so a failed fetch stores
		// false for this client instead of keeping an earlier value.
		myBetsStore.setActiveAlreadySync(response.isSuccessful, clientId)
		// A missing body or null ticket list counts as empty: nothing is upserted and 0 is returned.
		val tickets = (response.body as? TicketsResponse)?.tickets.orEmpty()
		// Each ticket is converted with the client id and the provider's shared Json, then all of
		// them are written in one batch upsert.
		persistence.upsertTickets(tickets.map { it.toTicketDto(clientId, jsonProvider.json) })
		// This counts the tickets in the response, not the rows the upsert changed.
		return tickets.size
	}
}
