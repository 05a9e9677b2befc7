/*
 * Sets up a Betting-type socket request with no topics and one event, TicketStatusRequest, for
 * ticket payloads.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.request.socket

import com.selrevan.core.infrastructure.network.socket.SocketOptions
import com.selrevan.core.infrastructure.network.socket.SocketRequest

class BetSocketRequest : SocketRequest(
    topics = emptyList(),
    events = listOf(
        TicketStatusRequest()
    ),
    socketType = SocketOptions.SocketType.Betting
)
