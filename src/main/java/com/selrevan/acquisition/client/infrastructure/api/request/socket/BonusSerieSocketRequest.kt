package com.selrevan.acquisition.client.infrastructure.api.request.socket

import com.selrevan.core.infrastructure.network.socket.SocketOptions
import com.selrevan.core.infrastructure.network.socket.SocketRequest
import com.selrevan.core.infrastructure.network.socket.SocketResponseEvent

/**
 * Bonus serie socket (authorised by the auth query parameter): pushes the client's streak.
 */
class BonusSerieSocketRequest : SocketRequest(
    topics = emptyList(),
    events = listOf(SocketResponseEvent(name = "bonus_serie", responseSerializer = BonusSerieSocketResponse.serializer())),
    socketType = SocketOptions.SocketType.BonusSerie
)
