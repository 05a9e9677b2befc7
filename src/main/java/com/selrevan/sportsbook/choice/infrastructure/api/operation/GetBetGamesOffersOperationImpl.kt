/*
 * Fetches the BetGames offers list with the spoon API config and maps each response to a domain
 * BetGamesOffer, keeping the order of the response. Request failures are not caught here;
 * BetGamesObservableLiveOddsOperation wraps the call and turns any failure into null.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.operation.GetBetGamesOffersOperation
import com.selrevan.sportsbook.choice.infrastructure.api.config.spoon.SpoonApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.toDomain
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetBetGamesOffersRequest
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.BetGamesOfferResponse
import com.selrevan.sportsbook.choice.integration.domain.entity.BetGamesOffer

class GetBetGamesOffersOperationImpl(
    private val apiManager: ApiManager,
    private val config: SpoonApiConfig,
) : GetBetGamesOffersOperation {

    override suspend fun getOffers(): List<BetGamesOffer> {
        val result = apiManager.executeRequest<List<BetGamesOfferResponse>>(
            request = GetBetGamesOffersRequest(),
            apiConfig = config,
        )

        return result.map { it.toDomain() }
    }
}
