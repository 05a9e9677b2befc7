/*
 * Requests the long offer, a list of MatchResponse for one language, through GetLongOfferEndpoint
 * with AuthType.NONE.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetLongOfferEndpoint
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse

/**
 * Shares its response type with GetShortOfferRequest; only the endpoint differs.
 */
class GetLongOfferRequest(lang: String): NetworkRequest<List<MatchResponse>>(
    endpoint = GetLongOfferEndpoint(lang),
    authType = AuthType.NONE
)
