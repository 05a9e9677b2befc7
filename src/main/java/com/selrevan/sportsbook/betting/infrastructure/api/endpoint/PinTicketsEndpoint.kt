/*
 * Describes a POST to the shared tickets route. It sends a pin tickets body and decodes a pin
 * tickets response.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.betting.infrastructure.api.request.body.PinTicketsBody
import com.selrevan.sportsbook.betting.infrastructure.api.response.PinTicketsResponse

/**
 * The path starts with api rather than the mobile/v1/ticket prefix used by the other ticket
 * endpoints here.
 */
internal class PinTicketsEndpoint(
    requestBody: PinTicketsBody
) : Endpoint<PinTicketsResponse>(
    path = "api/tickets/shared",
    body = requestBody,
    responseSerializer = PinTicketsResponse.serializer(),
    method = RequestHttpMethod.Post
)
