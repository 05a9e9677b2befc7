package com.selrevan.sportsbook.betting.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.betting.domain.api.operation.GetTicketStatusOperation
import com.selrevan.sportsbook.betting.domain.valueObject.TicketProcessing
import com.selrevan.sportsbook.betting.infrastructure.api.config.BettingApiConfig
import com.selrevan.sportsbook.betting.infrastructure.api.mapping.toDomainTicket
import com.selrevan.sportsbook.betting.infrastructure.api.request.GetTicketStatusRequest

class GetTicketStatusOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: BettingApiConfig
) : GetTicketStatusOperation {
    /**
     * Nothing is caught here, so any failure from the request or the mapping reaches the caller.
     */
    override suspend fun invoke(requestUUID: String): TicketProcessing {
        // Unlike create and accept, this uses plain executeRequest, so errors are not handled by
        // the custom-error path.
        return apiManager.executeRequest(
            GetTicketStatusRequest(
                requestUUID
            ),
            apiConfig
        )
            .toDomainTicket()
    }
}
