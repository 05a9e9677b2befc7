/*
 * Rejects a ticket's stake by sending a resolve request with false for the given ticket UUID, and
 * reports the outcome as a Boolean.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.betting.domain.api.operation.RejectTicketStakeOperation
import com.selrevan.sportsbook.betting.infrastructure.api.config.BettingApiConfig
import com.selrevan.sportsbook.betting.infrastructure.api.request.ResolveTicketStakeRequest

class RejectTicketStakeOperationImpl(private val apiManager: ApiManager, private val apiConfig: BettingApiConfig) : RejectTicketStakeOperation {


    /**
     * Every other status gives false, including other 2xx codes, and the response body is never
     * read.
     */
    override suspend fun invoke(ticketUUID: String): Boolean {
        //only 204 counts as a successful rejection
        return apiManager.executeRequestForResponseNullable(ResolveTicketStakeRequest(ticketUUID, false), apiConfig).status.code == 204
    }
}
