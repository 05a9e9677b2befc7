/*
 * Describes the GET for one ticket's details, decoded as TicketResponse.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.TicketResponse

/**
 * The ticketNumber is inserted into the path as given, and there are no query parameters.
 */
internal class TicketDetailEndpoint(ticketNumber: String) : Endpoint<TicketResponse>(
    path = "/mobile/v2/ticket/$ticketNumber",
    responseSerializer = TicketResponse.serializer(),
    method = RequestHttpMethod.Get,
)
