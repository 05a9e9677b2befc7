/*
 * Groups the topics to emit and the response events to listen for under one socket type.
 */
package com.selrevan.core.infrastructure.network.socket

import com.selrevan.core.domain.network.socket.SocketResponse

open class SocketRequest(
    val topics: List<Topic<*>>,
    val events:  List<SocketResponseEvent<out SocketResponse>>,
    val socketType: SocketOptions.SocketType
)
