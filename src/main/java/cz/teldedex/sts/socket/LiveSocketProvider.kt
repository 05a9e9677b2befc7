/*
 * Adapts SocketIOProvider onto a SocketIOService that is created at construction with websocket as
 * its only transport. Each provider call forwards straight to that service.
 */
package cz.teldedex.sts.socket

import com.selrevan.shared.socket.SocketIOListener
import com.selrevan.shared.socket.SocketIOProvider

import io.socket.client.IO

/**
 * Implementation of SocketIOProvider for live version of the application. Provides access to
 * socket.io connectivity.
 */
class LiveSocketProvider(url: String, listener: SocketIOListener) : SocketIOProvider {

    /**
     * The value is lazy, but the socketService initializer below reads it at once, so it is built
     * during construction.
     */
    private val liveSocketOptions by lazy {
        IO.Options().apply {
            transports = arrayOf("websocket")
        }
    }

    private val socketService = SocketIOService(
        url,
        liveSocketOptions,
        listener
    )

    override fun isConnected() = socketService.isSocketConnected()

    override fun connect() = socketService.connect()

    override fun disconnect() = socketService.disconnect()

    override fun emit(name: String, paramsJSON: String?) {
        // A null paramsJSON uses the emit that takes no arguments, so no payload is sent.
        paramsJSON?.let {
            socketService.emit(name, it)
        } ?: socketService.emit(name)
    }

    override fun on(eventName: String) = socketService.on(eventName)
}
