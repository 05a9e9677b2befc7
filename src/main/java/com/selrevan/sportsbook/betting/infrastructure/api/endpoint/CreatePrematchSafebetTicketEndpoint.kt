/*
 * Describes a POST that creates a prematch safe-bet ticket and decodes the reply as a ticket
 * response.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.betting.infrastructure.api.response.TicketResponse

/**
 * No live safe-bet endpoint exists among these definitions; the body is a caller-built String.
 */
internal class CreatePrematchSafebetTicketEndpoint(
    requestBody: String
) : Endpoint<TicketResponse>(
    path = "mobile/v1/ticket/create/prematch/safe-bet",
    body = requestBody,
    responseSerializer = TicketResponse.serializer(),
    method = RequestHttpMethod.Post
)
