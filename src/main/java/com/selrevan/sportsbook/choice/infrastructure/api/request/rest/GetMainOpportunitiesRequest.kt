/*
 * Requests the main opportunities for a language, decoded as OddsWithOpptiesResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetMainOpportunitiesEndpoint
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.OddsWithOpptiesResponse

/**
 * authType is omitted, so the NetworkRequest default applies rather than the AuthType.NONE that
 * most sibling requests set.
 */
class GetMainOpportunitiesRequest(lang: String):NetworkRequest<OddsWithOpptiesResponse>(
    endpoint = GetMainOpportunitiesEndpoint(lang)
)
