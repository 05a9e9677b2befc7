/*
 * Assembles the live socket request: two subscribe topics with PrimitiveResponse replies, plus the
 * match, event, oppty and odds event definitions, all under the Live socket type.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.socket

import com.selrevan.core.infrastructure.network.socket.PrimitiveResponse
import com.selrevan.core.infrastructure.network.socket.SocketOptions
import com.selrevan.core.infrastructure.network.socket.SocketRequest
import com.selrevan.core.infrastructure.network.socket.Topic

/**
 * Each event is a new instance, so every LiveSocketRequest builds its own event list.
 */
internal class LiveSocketRequest : SocketRequest(
    topics = listOf(
        Topic<PrimitiveResponse>("subscribe:offer"),
        Topic<PrimitiveResponse>("subscribe:main_opportunities")
    ),
    events = listOf(
        MatchLiveSocketRequest(),
        EventLiveSocketRequest(),
        OpptyLiveSocketRequest(),
        OddsLiveSocketRequest()
    ),
    socketType = SocketOptions.SocketType.Live
)
