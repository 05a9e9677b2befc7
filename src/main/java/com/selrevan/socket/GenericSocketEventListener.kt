package com.selrevan.socket

/**
 * Receives the events of one ticket-status socket (web socket or socket.io).
 */
interface GenericSocketEventListener {
    fun onReceived(jsonString: String)
    fun onError(msg: String)
    fun onProgress()
}
