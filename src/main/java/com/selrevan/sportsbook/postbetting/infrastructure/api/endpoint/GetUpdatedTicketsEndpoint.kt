/*
 * Describes the GET for one page of tickets changed since a point, decoded as TicketsResponse.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.TicketsResponse

/**
 * from is passed through unformatted, unlike the Instant handling for finance operations, so
 * callers must supply the string in its final form.
 */
internal class GetUpdatedTicketsEndpoint(
    page: Int,
    limit: Int,
    from: String,
) : Endpoint<TicketsResponse>(
    path = "/mobile/v2/ticket/updated",
    pathParameters = mutableMapOf(
        "page" to page.toString(),
        "limit" to limit.toString(),
        "from" to from,
    ),
    responseSerializer = TicketsResponse.serializer(),
    method = RequestHttpMethod.Get,
)
