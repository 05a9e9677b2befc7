/*
 * Requests the short offer, a list of MatchResponse for one language, through
 * GetShortOfferEndpoint with AuthType.NONE.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetShortOfferEndpoint
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse

/**
 * lang goes only to the endpoint, and the instance keeps no copy of it.
 */
class GetShortOfferRequest(lang: String): NetworkRequest<List<MatchResponse>>(
    endpoint = GetShortOfferEndpoint(lang),
    authType = AuthType.NONE
)
