/*
 * Describes a socket client where connections are set up with an endpoint, optional options and a
 * handler-registering builder block, then opened or closed separately; emits may carry a string
 * payload and an acknowledgement callback.
 */
package com.selrevan.core.infrastructure.network.socket

interface Socket {

    // Emitting.
    fun emit(event: String)
    fun emit(event: String, data: String)
    fun emit(event: String, ack: (String) -> Unit)
    fun emit(event: String, data: String, ack: (String) -> Unit)

    fun createConnection(endpoint: String, config: SocketOptions?, build: SocketBuilder.() -> Unit)
    fun connect()
    fun disconnect()
    fun isConnected(): Boolean

    companion object {

        /**
         * Uses only the last element's text, so ["a", 5] yields "5"; an empty array throws
         * NoSuchElementException.
         */
        fun rawDataToString(data: Array<Any>) = data.last().toString()

    }
}
