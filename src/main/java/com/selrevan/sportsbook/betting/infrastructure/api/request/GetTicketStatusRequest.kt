/*
 * Asks for a ticket's status. It wraps the request UUID as requestId in TicketStatusBody for
 * GetTicketStatusEndpoint, sends it with token auth and reads the reply as TicketResponse, the
 * same type that ticket creation returns.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.request

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.betting.infrastructure.api.endpoint.GetTicketStatusEndpoint
import com.selrevan.sportsbook.betting.infrastructure.api.request.body.TicketStatusBody
import com.selrevan.sportsbook.betting.infrastructure.api.response.TicketResponse

internal class GetTicketStatusRequest(
    requestUUID: String
) : NetworkRequest<TicketResponse>(
    endpoint = GetTicketStatusEndpoint(TicketStatusBody(requestId = requestUUID)),
    authType = AuthType.TOKEN,
)
