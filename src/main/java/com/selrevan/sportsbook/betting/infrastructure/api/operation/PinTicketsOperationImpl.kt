/*
 * Sends one pin request for the given ticket numbers through the social API config. It returns the
 * per-ticket errors the server reports.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.betting.infrastructure.api.config.SocialApiConfig
import com.selrevan.sportsbook.betting.infrastructure.api.request.PinTicketsRequest
import com.selrevan.sportsbook.betting.integration.domain.api.operation.PinTicketsOperation
import com.selrevan.sportsbook.betting.integration.domain.entity.PinTicketsError

class PinTicketsOperationImpl(private val apiManager: ApiManager, private val apiConfig: SocialApiConfig) : PinTicketsOperation {

    override suspend fun invoke(ticketNumbers: List<String>): List<PinTicketsError> {
        val request = PinTicketsRequest(ticketNumbers)
        // The response body may be null here, and that case falls through to the empty list below.
        val response = apiManager.executeRequestForResponseNullable(request, apiConfig)
        // A response with no body carries no errors.
        response.body?.let { return it.errors }
        // An empty result means either that there was no body or that the body listed no errors,
        // and callers cannot tell these two apart.
        return emptyList()
    }
}
