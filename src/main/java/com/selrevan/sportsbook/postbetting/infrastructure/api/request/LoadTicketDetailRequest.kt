/*
 * Builds a token-authenticated request for a single ticket, keyed by its ticket number, with a
 * result typed as TicketResponse.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.request

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint.TicketDetailEndpoint
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.TicketResponse

/**
 * Being internal, it can only be created inside this module; ticketNumber goes straight to
 * TicketDetailEndpoint and is not kept.
 */
internal class LoadTicketDetailRequest(
    ticketNumber: String,
) : NetworkRequest<TicketResponse>(
    endpoint = TicketDetailEndpoint(ticketNumber = ticketNumber),
    authType = AuthType.TOKEN,
)
