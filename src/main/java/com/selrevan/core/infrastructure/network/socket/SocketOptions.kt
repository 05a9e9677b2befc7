/*
 * Carries per-connection settings: query parameters, the transport choice and which kind of socket
 * to open, with DEFAULT transport and Live type used when omitted.
 */
package com.selrevan.core.infrastructure.network.socket

data class SocketOptions(
    val queryParams: Map<String, String>?,
    val transport: Transport = Transport.DEFAULT,
    val socketType: SocketType = SocketType.Live,
) {
    enum class Transport {
        WEBSOCKET,
        POLLING,
        DEFAULT
    }
    enum class SocketType {
        Live,
        PrivateMessages,
        CreditInfo,
        Betting,
        BonusSerie
    }
}
