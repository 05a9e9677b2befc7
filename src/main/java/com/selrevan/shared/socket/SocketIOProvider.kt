package com.selrevan.shared.socket

/**
 * A socket.io connection supplied by the platform.
 */
interface SocketIOProvider {
    fun isConnected(): Boolean
    fun connect()
    fun disconnect()
    fun emit(name: String, paramsJSON: String?)
    fun on(eventName: String)
}
