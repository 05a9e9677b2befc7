/*
 * Registers handlers by raw event name or by typed SocketEvent, with array overloads fanning out
 * to the single forms.
 */
package com.selrevan.core.infrastructure.network.socket

interface SocketBuilder {

    fun on(event: String, action: Socket.(data: String) -> Unit)
    fun <T> on(socketEvent: SocketEvent<T>, action: Socket.(data: T) -> Unit)

    /**
     * Each name gets the same action; an empty array registers nothing.
     */
    fun on(events: Array<String>, action: Socket.(String) -> Unit) {
        events.forEach { on(it, action) }
    }

    fun <T> on(socketEvents: Array<SocketEvent<T>>, action: Socket.(data: T) -> Unit) {
        socketEvents.forEach { on(it, action) }
    }
}
