/*
 * Events a socket connection flow emits: connection progress, received text, or a failure.
 */
package com.selrevan.core.infrastructure.network.socket

sealed class WssSocketEvent {
    data class Success(val data: String) : WssSocketEvent()
    data class Error(val exception: Exception) : WssSocketEvent()
    data object Connecting : WssSocketEvent()
    data object Connected : WssSocketEvent()
}
