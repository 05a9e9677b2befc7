/*
 * Binds an event name to the serializer used to decode its payload, with a flag marking payloads
 * handled as plain strings.
 */
package com.selrevan.core.infrastructure.network.socket

import com.selrevan.core.domain.network.socket.SocketResponse

import kotlinx.serialization.KSerializer

open class SocketResponseEvent<T: SocketResponse>(
    val isPrimitiveResponse: Boolean = false,
    val name: String,
    val responseSerializer: KSerializer<T>
)
