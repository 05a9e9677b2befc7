package com.selrevan.shared.socket

/**
 * Receives the connection state and data events of one socket.io connection.
 */
interface SocketIOListener {
    fun onConnected()
    fun onDisconnected()
    fun onError(msg: String)
    fun onData(eventName: String, data: String?)
}
