/*
 * Binds the socket event named "u:oppty" to OpptySocketResponse and gives it that type's kotlinx
 * serializer; LiveSocketRequest lists it.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.socket

import com.selrevan.core.infrastructure.network.socket.SocketResponseEvent
import com.selrevan.sportsbook.choice.infrastructure.api.response.socket.OpptySocketResponse

internal class OpptyLiveSocketRequest :
    SocketResponseEvent<OpptySocketResponse>(name = "u:oppty", responseSerializer = OpptySocketResponse.serializer())
