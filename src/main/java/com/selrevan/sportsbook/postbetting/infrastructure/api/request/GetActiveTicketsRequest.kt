/*
 * Requests one page of active tickets under token auth, forwarding page and limit unchanged to
 * GetActiveTicketsEndpoint and reading the reply as TicketsResponse.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.request

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint.GetActiveTicketsEndpoint
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.TicketsResponse

/**
 * No range check is made on page or limit, and whether pages start at zero or one is left to the
 * endpoint.
 */
internal class GetActiveTicketsRequest(
    page: Int,
    limit: Int
)  : NetworkRequest<TicketsResponse>(
    endpoint = GetActiveTicketsEndpoint(page = page, limit = limit),
    authType = AuthType.TOKEN
)
