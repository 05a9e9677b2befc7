/*
 * Binds the socket event named "ticket" to the generated TicketResponse serializer, so payloads
 * for that event decode into TicketResponse.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.request.socket

import com.selrevan.core.infrastructure.network.socket.SocketResponseEvent
import com.selrevan.sportsbook.betting.infrastructure.api.response.TicketResponse

class TicketStatusRequest : SocketResponseEvent<TicketResponse>(
    name = "ticket",
    responseSerializer = TicketResponse.serializer()
)
