/*
 * Describes a POST to the stake-accept confirmation route. It sends a stake update body and
 * decodes the reply as a ticket response.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.betting.infrastructure.api.request.body.TicketStakeUpdateBody
import com.selrevan.sportsbook.betting.infrastructure.api.response.TicketResponse

/**
 * Matches the stake-reject endpoint in body and response types; only the path differs.
 */
internal class AcceptTicketStakeEndpoint(
    requestBody: TicketStakeUpdateBody
) : Endpoint<TicketResponse>(
    path = "mobile/v1/ticket/authorization-confirmation/stake-accept",
    body = requestBody,
    responseSerializer = TicketResponse.serializer(),
    method = RequestHttpMethod.Post
)
