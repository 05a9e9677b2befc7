/*
 * Describes a POST that creates a prematch ako ticket and decodes the reply as a ticket response.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.betting.infrastructure.api.response.TicketResponse

/**
 * The live ako endpoint differs only in the live path segment; both take the body as a ready-made
 * String.
 */
internal class CreatePrematchAkoTicketEndpoint(
    requestBody: String
) : Endpoint<TicketResponse>(
    path = "mobile/v1/ticket/create/prematch/ako",
    body = requestBody,
    responseSerializer = TicketResponse.serializer(),
    method = RequestHttpMethod.Post
)
