/*
 * Requests the general recommendation list from the parameterless GetRecommendationList endpoint,
 * without authentication.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetRecommendationList
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.RecommendationListResponse

/**
 * Needs no client id, unlike GetRecommendationListByClientIdRequest, yet decodes the same
 * RecommendationListResponse.
 */
class GetRecommendationListRequest : NetworkRequest<RecommendationListResponse>(GetRecommendationList(), authType = AuthType.NONE)
