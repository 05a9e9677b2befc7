/*
 * Describes a POST that creates a live multi-win ticket and decodes the reply as a ticket
 * response.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.betting.infrastructure.api.response.TicketResponse

/**
 * Takes its body as a ready-made String, like the other ticket creation endpoints, instead of a
 * typed body class.
 */
internal class CreateLiveMultiwinTicketEndpoint(
    requestBody: String
) : Endpoint<TicketResponse>(
    path = "mobile/v1/ticket/create/live/multi-win",
    body = requestBody,
    responseSerializer = TicketResponse.serializer(),
    method = RequestHttpMethod.Post
)
