/*
 * Builds a token-authenticated request that hands page, limit and from to
 * GetUpdatedTicketsEndpoint and types its result as TicketsResponse.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.request

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint.GetUpdatedTicketsEndpoint
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.TicketsResponse

/**
 * The constructor arguments are not stored as properties; they only configure the endpoint, so
 * NetworkRequest holds all of the request's state.
 */
class GetUpdatedTicketsRequest(
    page: Int,
    limit: Int,
    from: String,
) : NetworkRequest<TicketsResponse>(
    endpoint = GetUpdatedTicketsEndpoint(page = page, limit = limit, from = from),
    authType = AuthType.TOKEN,
)
