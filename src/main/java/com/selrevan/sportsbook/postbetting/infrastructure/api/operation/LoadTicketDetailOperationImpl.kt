/*
 * Returns one ticket by number, taking the locally persisted copy when one exists and otherwise
 * fetching it from the API.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.persistence.infrastructure.MyBetsPersistence
import com.selrevan.sportsbook.postbetting.domain.operation.LoadTicketDetailOperation
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.request.LoadTicketDetailRequest
import com.selrevan.sportsbook.postbetting.infrastructure.mapping.toDomainTicket
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket

internal class LoadTicketDetailOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: MyBetsApiConfig,
    private val persistence: MyBetsPersistence,
    private val jsonProvider: TicketOperationsJsonProvider
) : LoadTicketDetailOperation {

    override suspend fun invoke(
        clientId: String,
        ticketNumber: String
    ): Ticket {
        // A stored ticket returns early, so the network is used only on a miss. A fetched ticket
        // is not written back to persistence here.
        persistence.getTicket(clientId, ticketNumber)?.let {
            return it.toDomainTicket(jsonProvider.json)
        }
        val ticketRequest = LoadTicketDetailRequest(ticketNumber)
        return apiManager.executeRequest(ticketRequest, apiConfig).toDomainTicket()
    }
}
