package cz.teldedex.sts.socket

import com.selrevan.shared.socket.SocketIOListener

import cz.teldedex.lib.Dev

import io.socket.client.IO
import io.socket.client.Socket

import org.json.JSONObject

/**
 * Provides interface for basic socket.io communication (Using IO socket).
 *
 * @param url address of the service.
 * @param options options for defining socket configuration.
 * @param listener socket.io connection listener.
 */
class SocketIOService(url: String, options: IO.Options, val listener: SocketIOListener) {

    /**
     * Lifecycle handlers are attached once at construction, so they are in place before connect()
     * can be called.
     */
    private val socketIO: Socket = IO
        .socket(url, options)
        .apply {
            on("connect") {
                listener.onConnected()
            }
            on("disconnect") {
                listener.onDisconnected()
            }
            // All three error events reach the listener through onError, which cannot tell a
            // timeout from other errors.
            on("connect_error") {
                listener.onError(parseError(it))
            }
            on("connect_timeout") {
                listener.onError(parseError(it))
            }
            on("error") {
                listener.onError(parseError(it))
            }
        }

    /**
     * Checks whether the socket is connected to server or not.
     */
    fun isSocketConnected() = socketIO.connected()

    /**
     * Connects new socket to particular server.
     */
    fun connect() {
        // A connect while already connected, or a disconnect while disconnected, does nothing.
        if (!isSocketConnected()) {
            socketIO.connect()
        }
    }

    /**
     * Disconnects socket from particular server.
     */
    fun disconnect() {
        if (isSocketConnected()) {
            socketIO.disconnect()
        }
    }

    /**
     * Emitting socket request to server.
     *
     * @param event Name of particular request.
     */
    fun emit(event: String) {
        Dev.log.info(this, "Emitting: $event")
        try {
            socketIO.emit(event)
        } catch (e: Exception) {
            Dev.log.err(this, e)
        }
    }

    /**
     * Emitting socket request to server.
     *
     * @param event Name of particular request.
     * @param paramsJSON Parameters for the request.
     */
    fun emit(event: String, paramsJSON: String) {
        Dev.log.info(this, "Emitting: $event - params: $paramsJSON")
        try {
            // Malformed JSON throws here and is only logged; the event is then not sent.
            val jsonObj = JSONObject(paramsJSON)
            socketIO.emit(event, jsonObj)
        } catch (e: Exception) {
            Dev.log.err(this, e)
        }
    }

    /**
     * Creating listener for particular category of events.
     *
     * @param eventName Name of particular channel to listen to.
     */
    fun on(eventName: String) {
        // Server events carry a u: prefix and the listener gets the bare name, e.g. u:match is
        // delivered as match.
        socketIO.on("u:$eventName") {
            listener.onData(eventName, parseData(it))
        }
    }

    private fun parseError(args: Array<Any>?) = when {
        !args.isNullOrEmpty() -> args[0].toString()
        else -> "error"
    }

    /**
     * A non-string first argument, such as a JSONObject, yields null data rather than its text.
     */
    private fun parseData(args: Array<Any>?) = if (isArgsValid(args)) args?.firstOrNull()?.toString() else null

    private fun isArgsValid(args: Array<Any>?) = args != null && args.isNotEmpty() && args[0] is String
}
