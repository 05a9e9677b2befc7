/*
 * Wraps a single raw string as a SocketResponse whose id is identical for every instance.
 */
package com.selrevan.core.infrastructure.network.socket

import com.selrevan.core.domain.network.socket.SocketResponse

data class PrimitiveResponse(val value: String) : SocketResponse {
    override val id: String
        get() = ""
}
