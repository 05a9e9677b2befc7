/*
 * Connection options pairing optional query parameters with a preferred transport.
 */
package com.selrevan.socket

data class SocketOptions(
    val queryParams: Map<String, String>?,
    val transport: Transport = Transport.DEFAULT
) {
    enum class Transport {
        WEBSOCKET, POLLING, DEFAULT
    }
}
