package com.selrevan.acquisition.client.infrastructure.api.request.socket

import com.selrevan.core.infrastructure.network.socket.PrimitiveResponse
import com.selrevan.core.infrastructure.network.socket.SocketOptions
import com.selrevan.core.infrastructure.network.socket.SocketRequest
import com.selrevan.core.infrastructure.network.socket.SocketResponseEvent
import com.selrevan.core.infrastructure.network.socket.Topic

/**
 * Private messages socket: subscribes with the client's jwe and receives the unread count as a
 * bare number (a primitive response, so the serializer is not used).
 */
class PrivateMessageCountRequest(jwe: String) : SocketRequest(
    topics = listOf(Topic<PrimitiveResponse>(name = "subscribe:unread_count", data = jwe)),
    events = listOf(
        SocketResponseEvent(isPrimitiveResponse = true, name = "unread_count", responseSerializer = ClientInfoSocketResponse.serializer())
    ),
    socketType = SocketOptions.SocketType.PrivateMessages
)
