/*
 * Wraps a Socket.IO client behind the app's Socket interface. createConnection turns the optional
 * SocketOptions into client options, creates the client and then runs the caller's builder block,
 * whose on calls attach listeners to that client. Every emit, connect, disconnect and isConnected
 * call acts on that same client, so createConnection must run first, and it does not connect by
 * itself.
 */
package com.selrevan.core.network.socket

import com.selrevan.core.infrastructure.network.socket.Socket
import com.selrevan.core.infrastructure.network.socket.SocketBuilder
import com.selrevan.core.infrastructure.network.socket.SocketEvent
import com.selrevan.core.infrastructure.network.socket.SocketOptions
import com.selrevan.core.infrastructure.network.socket.SocketOptions.Transport
import io.socket.client.Ack
import io.socket.client.IO

class SocketImpl() : Socket {

    /**
     * Set only by createConnection; any other method called before then throws
     * UninitializedPropertyAccessException, and a second createConnection replaces the client
     * without moving its listeners.
     */
    private lateinit var socketIo: io.socket.client.Socket

    override fun createConnection(
        endpoint: String,
        config: SocketOptions?,
        build: SocketBuilder.() -> Unit
    ) {
        socketIo = IO.Options().run {
            // Any transport besides the two listed, including a null config, leaves transports
            // null.
            transports = when (config?.transport) {
                Transport.WEBSOCKET -> arrayOf("websocket")
                Transport.POLLING -> arrayOf("polling")
                else -> null
            }

            // Joins entries in map order with keys and values inserted as written, so a=1 and b=2
            // give a=1&b=2; an empty or absent map sets no query.
            query = config?.queryParams?.let { params ->
                if (params.isNotEmpty()) {
                    var string = ""
                    params.forEach { (key, value) ->
                        if (string.isNotEmpty()) string += "&"
                        string += "$key=$value"
                    }
                    string
                } else null
            }

            IO.socket(endpoint, this)
        }

        build(object : SocketBuilder {
            override fun on(event: String, action: (Socket, String) -> Unit) {
                socketIo.on(event) { os -> action(this@SocketImpl, Socket.rawDataToString(os)) }
            }

            // One SocketEvent may name several Socket.IO events; the same action is registered for
            // each, fed by the event's mapper.
            override fun <T> on(socketEvent: SocketEvent<T>, action: (Socket, T) -> Unit) =
                socketEvent.socketIoEvents.forEach {
                    socketIo.on(it) { objects ->
                        action(
                            this@SocketImpl,
                            socketEvent.mapper(objects)
                        )
                    }
                }
        })
    }

    override fun emit(event: String, data: String) {
        socketIo.emit(event, data)
    }

    override fun emit(event: String, ack: (String) -> Unit) {
        // The ack callback gets the first acknowledgement argument as text and is skipped when the
        // server acknowledges with no arguments.
        socketIo.emit(event, Ack { obj ->
            if (obj != null && obj.isNotEmpty()) {
                ack(obj[0].toString())
            }
        })
    }

    override fun emit(event: String, data: String, ack: (String) -> Unit) {
        socketIo.emit(event, data, Ack { obj -> if (obj != null && obj.isNotEmpty()) ack(obj[0].toString()) })
    }

    override fun emit(event: String) {
        socketIo.emit(event)
    }

    override fun connect() {
        socketIo.connect()
    }

    override fun disconnect() {
        socketIo.disconnect()
    }

    override fun isConnected(): Boolean = socketIo.connected()

}
