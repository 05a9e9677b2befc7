/*
 * Describes a POST to the stake-reject confirmation route. It sends a stake update body and
 * decodes the reply as a ticket response.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.betting.infrastructure.api.request.body.TicketStakeUpdateBody
import com.selrevan.sportsbook.betting.infrastructure.api.response.TicketResponse

/**
 * Shares its body and response types with the stake-accept endpoint, so the same body value fits
 * either call.
 */
internal class RejectTicketStakeEndpoint(
    requestBody: TicketStakeUpdateBody
) : Endpoint<TicketResponse>(
    path = "mobile/v1/ticket/authorization-confirmation/stake-reject",
    body = requestBody,
    responseSerializer = TicketResponse.serializer(),
    method = RequestHttpMethod.Post
)
