/*
 * Models typed socket lifecycle events, where each event lists the raw event names it answers to
 * and maps their argument arrays into a payload. Unit-typed events delegate mapping to a shared
 * no-op mapper, while Error, Message and ReconnectAttempt parse the arguments themselves. The
 * companion holds the raw names used in those lists.
 */
package com.selrevan.core.infrastructure.network.socket

sealed class SocketEvent<out T> : Mapper<T> {

    /**
     * Ignores its input entirely, so the Unit events accept arrays of any length, including empty
     * ones.
     */
    private class UnitMapper : Mapper<Unit> {
        override fun mapper(array: Array<Any>) {

        }
    }

    /**
     * Several raw names may map to one event, letting a single handler cover all of them.
     */
    abstract val socketIoEvents: List<String>

    object Connect : SocketEvent<Unit>(), Mapper<Unit> by UnitMapper() {
        override val socketIoEvents = listOf(EVENT_CONNECT)
    }

    object Connecting : SocketEvent<Unit>(), Mapper<Unit> by UnitMapper() {
        override val socketIoEvents = listOf(EVENT_CONNECTING)
    }

    object Disconnect : SocketEvent<Unit>(), Mapper<Unit> by UnitMapper() {
        override val socketIoEvents = listOf(EVENT_DISCONNECT)
    }

    object Error : SocketEvent<Throwable>() {

        override val socketIoEvents = listOf(EVENT_ERROR, EVENT_CONNECT_ERROR, EVENT_RECONNECT_ERROR)

        /**
         * Reads only the first argument: a Throwable is returned as is, a String becomes the
         * message of a new Throwable, and any other type yields a Throwable with a null message.
         * An empty array throws ArrayIndexOutOfBoundsException.
         */
        override fun mapper(array: Array<Any>): Throwable {
            val eventData = array[0]

            return eventData as? Throwable ?: Throwable(eventData as? String)
        }
    }

    object Message : SocketEvent<Any>() {
        override val socketIoEvents = listOf(EVENT_MESSAGE)

        /**
         * Returns the whole array unchanged, so callers must cast and index it themselves.
         */
        override fun mapper(array: Array<Any>): Any {
            return array
        }
    }

    object Ping : SocketEvent<Unit>(), Mapper<Unit> by UnitMapper() {
        override val socketIoEvents = listOf(EVENT_PING)
    }

    object Pong : SocketEvent<Unit>(), Mapper<Unit> by UnitMapper() {
        override val socketIoEvents = listOf(EVENT_PONG)
    }

    object Reconnect : SocketEvent<Unit>(), Mapper<Unit> by UnitMapper() {
        override val socketIoEvents = listOf(EVENT_RECONNECT)
    }

    object ReconnectAttempt : SocketEvent<Int>() {
        override val socketIoEvents = listOf(EVENT_RECONNECT_ATTEMPT)

        /**
         * The first argument must be an Int, otherwise a ClassCastException is thrown; for [3] the
         * result is 3.
         */
        override fun mapper(array: Array<Any>): Int = array[0] as Int
    }

    companion object {
        const val EVENT_CONNECT = "connect"
        const val EVENT_CONNECTING = "connecting"
        const val EVENT_DISCONNECT = "disconnect"
        const val EVENT_ERROR = "error"
        const val EVENT_CONNECT_ERROR = "connect_error"
        const val EVENT_RECONNECT_ERROR = "reconnect_error"
        const val EVENT_MESSAGE = "message"
        const val EVENT_PING = "ping"
        const val EVENT_PONG = "pong"
        const val EVENT_RECONNECT = "reconnect"
        const val EVENT_RECONNECT_ATTEMPT = "reconnect_attempt"
    }
}
