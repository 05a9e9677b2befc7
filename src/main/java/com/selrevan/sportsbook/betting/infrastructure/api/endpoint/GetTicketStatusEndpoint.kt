/*
 * Describes a POST to the ticket status route. It sends a TicketStatusBody and decodes the result
 * as the same ticket response used by the creation and stake endpoints.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.betting.infrastructure.api.request.body.TicketStatusBody
import com.selrevan.sportsbook.betting.infrastructure.api.response.TicketResponse

/**
 * The status is requested with POST and a body, not with GET and path parameters like the
 * recommendation endpoint.
 */
internal class GetTicketStatusEndpoint(
    requestBody: TicketStatusBody
) : Endpoint<TicketResponse>(
    path = "mobile/v1/ticket/get-status",
    body = requestBody,
    responseSerializer = TicketResponse.serializer(),
    method = RequestHttpMethod.Post
)
