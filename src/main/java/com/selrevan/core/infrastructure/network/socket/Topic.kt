/*
 * Describes an emitted topic with optional string data and an optional serializer for decoding its
 * acknowledgement.
 */
package com.selrevan.core.infrastructure.network.socket

import com.selrevan.core.domain.network.socket.SocketResponse

import kotlinx.serialization.KSerializer

data class Topic<T : SocketResponse>(
    val name: String,
    val data: String? = null,
    val ackSerializer: KSerializer<T>? = null
)
