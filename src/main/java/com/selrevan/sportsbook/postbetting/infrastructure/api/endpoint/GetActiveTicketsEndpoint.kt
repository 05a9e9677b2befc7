/*
 * Describes the GET for one page of active tickets, decoded as TicketsResponse.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.TicketsResponse

/**
 * page and limit are sent as decimal strings. For example, page 2 and limit 20 become "2" and
 * "20".
 */
internal class GetActiveTicketsEndpoint(
    page: Int,
    limit: Int,
) : Endpoint<TicketsResponse>(
    path = "/mobile/v3/ticket/active",
    pathParameters = mutableMapOf(
        "page" to page.toString(),
        "limit" to limit.toString(),
    ),
    responseSerializer = TicketsResponse.serializer(),
    method = RequestHttpMethod.Get,
)
