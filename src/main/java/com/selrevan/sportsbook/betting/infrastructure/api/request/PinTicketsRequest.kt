/*
 * Pins tickets by wrapping the given ticket numbers in PinTicketsBody for PinTicketsEndpoint. It
 * sends the call with JWT auth and reads the reply as PinTicketsResponse.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.request

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.betting.infrastructure.api.endpoint.PinTicketsEndpoint
import com.selrevan.sportsbook.betting.infrastructure.api.request.body.PinTicketsBody
import com.selrevan.sportsbook.betting.infrastructure.api.response.PinTicketsResponse

/**
 * The list is passed on as given, so an empty or duplicated list still produces a request.
 */
internal class PinTicketsRequest(
    ticketNumbers: List<String>
) : NetworkRequest<PinTicketsResponse>(
    endpoint = PinTicketsEndpoint(PinTicketsBody(ticketNumbers)),
    authType = AuthType.JWT
)
