/*
 * Forwards the payload of each text frame from a client WebSocket session to the listener until
 * the incoming channel ends, and skips every other frame type.
 */
package com.selrevan.repo

import com.selrevan.socket.GenericSocketEventListener
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun DefaultClientWebSocketSession.readFrames(
    listener: GenericSocketEventListener
) {
    try {
        for (frame in incoming) {
            if (frame is Frame.Text) listener.onReceived(frame.readText())
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so it stops the coroutine instead of reaching onError.
        if (e is CancellationException) throw e
        listener.onError(e.message ?: "")
    }
}
