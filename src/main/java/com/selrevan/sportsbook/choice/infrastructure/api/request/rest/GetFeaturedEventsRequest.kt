/*
 * Fetches a list of featured events for a given platform through GetFeaturedEventsEndpoint,
 * without authentication.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetFeaturedEventsEndpoint
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.FeaturedEventResponse

/**
 * Unlike most requests here, platform is kept as a public val, so callers can read it back after
 * construction; the endpoint is passed positionally.
 */
class GetFeaturedEventsRequest(
    val platform: String
): NetworkRequest<List<FeaturedEventResponse>>(GetFeaturedEventsEndpoint(platform), authType = AuthType.NONE)
