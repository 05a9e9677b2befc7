/*
 * Opens a WebSocket to the given URL and turns its events into a stream of Response values,
 * delivered through a buffered channel that is returned to the caller. The handlers forward
 * connecting, disconnect, error and ticket events by launching sends in the caller's scope. A
 * ticket payload that contains any terminal state key closes the channel and drops the connection.
 */
package com.selrevan.util

import com.selrevan.api.Response
import com.selrevan.dto.BSTicketResponse
import com.selrevan.core.infrastructure.network.socket.SocketEvent
import com.selrevan.core.infrastructure.network.socket.SocketOptions
import com.selrevan.core.network.socket.SocketImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class WebSocketIO {

    fun receiveTicketStatus(
        url: String,
        scope: CoroutineScope
    ): Channel<Response<String>> {

        // Holds up to ten responses before a send suspends inside its launched coroutine.
        val channel = Channel<Response<String>>(10)

        val socket = SocketImpl()
        socket.createConnection(
            url,
            SocketOptions(emptyMap(), SocketOptions.Transport.WEBSOCKET)
        ) {

            on(SocketEvent.Connect) { }
            on(SocketEvent.Connecting) { scope.launch { channel.sendIfNotClose(Response.progress("")) } }
            on(SocketEvent.Disconnect) { scope.launch { channel.sendIfNotClose(Response.disconnect()) } }
            on(SocketEvent.Error) { error ->
                scope.launch { channel.sendIfNotClose(Response.error(error)) }
                disconnect()
            }
            on(SocketEvent.ReconnectAttempt) { }
            on("ticket") { data ->

                scope.launch {
                    channel.sendIfNotClose(Response.success(data, statusCode = 200))
                    // Stop listening once the ticket reaches a state that ends socket processing
                    if (data.containsAny(terminalStatusCodes)) {
                        channel.close()
                        disconnect()
                    }
                }
            }
        }

        // Called only after the handlers are registered in the builder above.
        socket.connect()

        return channel
    }

    /**
     * Keys of every State whose endsSocketProcessing is true, computed once on the first ticket
     * check.
     */
    private val terminalStatusCodes by lazy {
        BSTicketResponse.State
            .values()
            .filter { it.endsSocketProcessing }
            .map { it.key }
    }

    /**
     * Plain substring match on the raw payload, so an empty list gives false.
     */
    private fun String.containsAny(others: Iterable<String>): Boolean {
        return others.any { this.contains(it) }
    }
}
