/*
 * Binds the socket event named "u:event" to EventSocketResponse and gives it that type's kotlinx
 * serializer; LiveSocketRequest lists it.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.socket

import com.selrevan.core.infrastructure.network.socket.SocketResponseEvent
import com.selrevan.sportsbook.choice.infrastructure.api.response.socket.EventSocketResponse

internal class EventLiveSocketRequest :
    SocketResponseEvent<EventSocketResponse>(name = "u:event", responseSerializer = EventSocketResponse.serializer())
