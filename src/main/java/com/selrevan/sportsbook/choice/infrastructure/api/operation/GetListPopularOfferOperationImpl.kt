/*
 * Fetches the popular prematch offer through the API manager and returns every event of every
 * returned item as a domain Match.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.operation.GetListPopularOfferOperation
import com.selrevan.sportsbook.choice.infrastructure.api.config.prematch.PrematchApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.toDomainMatch
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetListPopularOfferRequest
import com.selrevan.sportsbook.choice.integration.domain.entity.Match

internal class GetListPopularOfferOperationImpl(
    private val apiManager: ApiManager,
    private val config: PrematchApiConfig
): GetListPopularOfferOperation {
    /**
     * Each returned item carries its own events; flatten joins them in response order, so an item
     * with no events adds nothing and the same event under two items appears twice.
     */
    override suspend fun getListPopularOffer(): List<Match> =
        apiManager.executeRequest(
            request = GetListPopularOfferRequest(),
            apiConfig = config
        ).map { it.events }.flatten()
            .map { it.toDomainMatch() }

}
