/*
 * Binds the socket event named "u:odds" to OddSocketResponse and gives it that type's kotlinx
 * serializer; LiveSocketRequest lists it.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.socket

import com.selrevan.core.infrastructure.network.socket.SocketResponseEvent
import com.selrevan.sportsbook.choice.infrastructure.api.response.socket.OddSocketResponse

internal class OddsLiveSocketRequest :
    SocketResponseEvent<OddSocketResponse>(name = "u:odds", responseSerializer = OddSocketResponse.serializer())
