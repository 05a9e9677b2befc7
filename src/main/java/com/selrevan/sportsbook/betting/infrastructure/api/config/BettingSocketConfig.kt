package com.selrevan.sportsbook.betting.infrastructure.api.config

import com.selrevan.core.infrastructure.network.socket.SocketConfig

/**
 * Betting WebSocket configuration. [socketUrl] defaults to an empty string.
 */
class BettingSocketConfig(
    private val socketUrl: String = ""
) : SocketConfig() {
    override val closeOnDisconnect: Boolean = true
    override val closeOnError: Boolean = true

    /**
     * Returns the value fixed at construction; no link lookup happens per call.
     */
    override suspend fun url(): String {
        return socketUrl
    }
}
