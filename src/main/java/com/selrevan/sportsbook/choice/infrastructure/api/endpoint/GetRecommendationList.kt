/*
 * Describes a GET request with no parameters to the dashboard recommendations path. The reply is
 * decoded with the RecommendationListResponse serializer.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.RecommendationListResponse

/**
 * Unlike GetRecommendationListByClientId, no client id is sent.
 */
class GetRecommendationList : Endpoint<RecommendationListResponse>(
    path = "/api/dashboard/recommendations",
    responseSerializer = RecommendationListResponse.serializer(),
    method = RequestHttpMethod.Get
)
