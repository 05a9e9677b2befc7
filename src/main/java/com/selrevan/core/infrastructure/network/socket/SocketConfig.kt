/*
 * Supplies the connection URL, optional query parameters and whether errors or disconnects should
 * close the socket.
 */
package com.selrevan.core.infrastructure.network.socket

abstract class SocketConfig {

    abstract suspend fun url(): String

    open suspend fun queryParams(): Map<String, String>? = null

    abstract val closeOnError: Boolean

    abstract val closeOnDisconnect: Boolean

}
