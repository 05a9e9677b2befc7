package com.selrevan.sportsbook.betting.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.betting.domain.api.operation.AcceptTicketStakeOperation
import com.selrevan.sportsbook.betting.domain.valueObject.TicketProcessing
import com.selrevan.sportsbook.betting.infrastructure.api.config.BettingApiConfig
import com.selrevan.sportsbook.betting.infrastructure.api.mapping.toDomainTicket
import com.selrevan.sportsbook.betting.infrastructure.api.request.ResolveTicketStakeRequest

class AcceptTicketStakeOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: BettingApiConfig
) : AcceptTicketStakeOperation {
    override suspend fun invoke(ticketUUID: String): TicketProcessing {
        // The request's second argument is fixed to true, so the ticket UUID is the only value
        // that changes between calls.
        return apiManager.executeRequestWithCustomError(
            ResolveTicketStakeRequest(
                ticketUUID,
                true
            ),
            apiConfig
        )
            .toDomainTicket()
    }
}
