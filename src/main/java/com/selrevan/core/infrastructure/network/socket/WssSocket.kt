/*
 * Opens a connection as a flow of socket events, then closes it.
 */
package com.selrevan.core.infrastructure.network.socket

import kotlinx.coroutines.flow.Flow

interface WssSocket {
    suspend fun connect(endpoint: String): Flow<WssSocketEvent>
    suspend fun disconnect()
}
