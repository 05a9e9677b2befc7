/*
 * Requests prematch offers changed within a time window, optionally narrowed by league, region,
 * sport or search text, and returns a list of PrematchResponse without authentication.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetListOffer
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.PrematchResponse
import kotlinx.datetime.Instant

/**
 * Only updateTo is required, and null filters reach GetListOffer as null; arguments are forwarded
 * positionally, so reqionId must stay in fifth place.
 */
class GetListOfferRequest(updateFrom: Instant?, updateTo: Instant, leagueId: Long?, fulltextSearch: String?, reqionId: Long?, sportId: Long?): NetworkRequest<List<PrematchResponse>>(
    endpoint = GetListOffer(updateFrom, updateTo, leagueId, fulltextSearch, reqionId, sportId),
    authType = AuthType.NONE
)
