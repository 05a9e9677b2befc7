/*
 * Binds the socket event named "u:match" to MatchSocketResponse and gives it that type's kotlinx
 * serializer; LiveSocketRequest lists it.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.socket

import com.selrevan.core.infrastructure.network.socket.SocketResponseEvent
import com.selrevan.sportsbook.choice.infrastructure.api.response.socket.MatchSocketResponse

internal class MatchLiveSocketRequest :
    SocketResponseEvent<MatchSocketResponse>(name = "u:match", responseSerializer = MatchSocketResponse.serializer())
