package com.selrevan.acquisition.client.infrastructure.api.request.socket

import com.selrevan.core.infrastructure.network.socket.SocketOptions
import com.selrevan.core.infrastructure.network.socket.SocketRequest
import com.selrevan.core.infrastructure.network.socket.SocketResponseEvent

/**
 * Client-info socket: the server pushes the client's credit on connect and on every change.
 */
class ClientSocketRequest : SocketRequest(
    topics = emptyList(),
    events = listOf(SocketResponseEvent(name = "credit", responseSerializer = ClientInfoSocketResponse.serializer())),
    socketType = SocketOptions.SocketType.CreditInfo
)
