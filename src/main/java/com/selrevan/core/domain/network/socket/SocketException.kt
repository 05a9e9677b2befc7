/*
 * Closed set of failures: a causeless Disconnected singleton, or SocketError wrapping a throwable.
 */
package com.selrevan.core.domain.network.socket

sealed class SocketException(
    message: String,
    cause: Throwable?,
) : Exception(message, cause) {

    object Disconnected : SocketException("Disconnected", null)

    /**
     * A null message becomes an empty string.
     */
    class SocketError(val throwable: Throwable) : SocketException(throwable.message.orEmpty(), throwable)
}
