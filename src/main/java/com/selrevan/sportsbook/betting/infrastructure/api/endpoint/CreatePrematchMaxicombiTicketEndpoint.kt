/*
 * Describes a POST that creates a prematch maxi-combi ticket and decodes the reply as a ticket
 * response.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.betting.infrastructure.api.response.TicketResponse

/**
 * The request body is passed through as a String built by the caller, not as a typed body class.
 */
internal class CreatePrematchMaxicombiTicketEndpoint(
    requestBody: String
) : Endpoint<TicketResponse>(
    path = "mobile/v1/ticket/create/prematch/maxi-combi",
    body = requestBody,
    responseSerializer = TicketResponse.serializer(),
    method = RequestHttpMethod.Post
)
