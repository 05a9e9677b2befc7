/*
 * Requests a recommendation list for one client id, decoded as RecommendationListResponse, with
 * AuthType.NONE.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetRecommendationListByClientId
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.RecommendationListResponse

/**
 * clientId is kept as a private val but read only during construction; the response type matches
 * GetRecommendationListRequest.
 */
class GetRecommendationListByClientIdRequest(private val clientId: String): NetworkRequest<RecommendationListResponse>(
    endpoint = GetRecommendationListByClientId(clientId),
    authType = AuthType.NONE
)
