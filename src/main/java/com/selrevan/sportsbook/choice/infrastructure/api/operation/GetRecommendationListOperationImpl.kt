/*
 * Loads recommendations from the recommendation API, either in general or for a given client id,
 * with the same config and response type. Both methods pair the response's test version string
 * with its recommendations mapped to domain entities in response order.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.operation.GetRecommendationListOperation
import com.selrevan.sportsbook.choice.infrastructure.api.config.recommendation.RecommendationApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.getDomainRecommendation
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetRecommendationListByClientIdRequest
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetRecommendationListRequest
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.RecommendationListResponse
import com.selrevan.sportsbook.choice.integration.domain.entity.Recommendation

class GetRecommendationListOperationImpl(
    private val apiManager: ApiManager,
    private val config: RecommendationApiConfig,
) : GetRecommendationListOperation {

    /**
     * Sends a request with no arguments, and the declared response type fixes how the result is
     * read.
     */
    override suspend fun getRecommendationList(): Pair<String, List<Recommendation>> {
        val response: RecommendationListResponse = apiManager.executeRequest(
            GetRecommendationListRequest(),
            config,
        )
        // The first element of the pair is testVersion, passed through unchanged, and an empty
        // recommendations list gives an empty second element.
        return response.testVersion to response.recommendations.map { it.getDomainRecommendation() }
    }

    /**
     * Works like getRecommendationList except that the request carries clientId, which is
     * forwarded as given without any check here.
     */
    override suspend fun getRecommendationListByClientId(clientId: String): Pair<String, List<Recommendation>> {
        val response: RecommendationListResponse = apiManager.executeRequest(
            GetRecommendationListByClientIdRequest(clientId),
            config,
        )
        return response.testVersion to response.recommendations.map { it.getDomainRecommendation() }
    }
}
