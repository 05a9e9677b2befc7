/*
 * Mirrors GetActiveTicketsRequest for settled tickets: page and limit go to
 * GetSettledTicketsEndpoint, token auth is used, and the reply is read as TicketsResponse.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.request

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint.GetSettledTicketsEndpoint
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.TicketsResponse

/**
 * Page and limit are not checked, and the active and settled requests both decode into the same
 * TicketsResponse type.
 */
internal class GetSettledTicketsRequest(
    page: Int,
    limit: Int
)  : NetworkRequest<TicketsResponse>(
    endpoint = GetSettledTicketsEndpoint(page = page, limit = limit),
    authType = AuthType.TOKEN
)
