/*
 * Describes a GET request for one client's dashboard recommendations, decoded as a
 * RecommendationListResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.RecommendationListResponse

/**
 * clientId is inserted into the path text as is, so its value should form a single path segment.
 */
class GetRecommendationListByClientId(
    private val clientId: String
) : Endpoint<RecommendationListResponse>(
    path = "/api/dashboard/recommendations/$clientId",
    responseSerializer = RecommendationListResponse.serializer(),
    method = RequestHttpMethod.Get
)
