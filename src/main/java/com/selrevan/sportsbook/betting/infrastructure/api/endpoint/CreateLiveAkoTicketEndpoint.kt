/*
 * Describes a POST that creates a live ako ticket and decodes the reply as a ticket response.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.betting.infrastructure.api.response.TicketResponse

/**
 * The body is a plain String rather than a body class, so its content is prepared entirely by the
 * caller.
 */
internal class CreateLiveAkoTicketEndpoint(
    requestBody: String
) : Endpoint<TicketResponse>(
    path = "mobile/v1/ticket/create/live/ako",
    body = requestBody,
    responseSerializer = TicketResponse.serializer(),
    method = RequestHttpMethod.Post
)
