/*
 * Turns a socket connection into a cold Flow of SocketResponse values. Each collection of
 * subscribe opens a connection, registers lifecycle handlers and the request's custom event
 * handlers, then connects. Topics are emitted on each Connect event, and incoming event strings
 * are decoded with the shared Json and sent into the flow's channel. Cancelling the collector, or
 * a close caused by a disconnect or error, reaches awaitClose, which disconnects the socket.
 * currentUrl is mutable state shared by all subscriptions and appended to every log line.
 */
package com.selrevan.core.infrastructure.network.socket

import co.touchlab.kermit.Logger

import com.selrevan.core.domain.network.socket.SocketException
import com.selrevan.core.domain.network.socket.SocketResponse

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class SocketManager(
    private val config: SocketConfig,
    private val json: Json,
    internal val socket: Socket
) {
    /**
     * Overwritten by each subscribe collection, so with overlapping subscriptions the logs show
     * whichever URL was set most recently; before the first subscription it is empty.
     */
    private var currentUrl = ""

    internal fun logMessage(msg: String) {
        Logger.i { "[SOCKET] $msg $currentUrl" }
    }

    /**
     * Uses the constructor's config; the overload below lets a caller pass a different one per
     * subscription.
     */
    fun subscribe(
        request: SocketRequest
    ): Flow<SocketResponse> = subscribe(config, request)

    fun subscribe(
        config: SocketConfig,
        request: SocketRequest
    ): Flow<SocketResponse> = callbackFlow {

        // Set inside callbackFlow, so it changes when collection starts, not when subscribe is
        // called.
        currentUrl = config.url()

        socket.createConnection(
            currentUrl,
            SocketOptions(
                config.queryParams(),
                SocketOptions.Transport.WEBSOCKET,
                request.socketType
            )
        ) {
            on(SocketEvent.Connect) {
                logMessage("connect")
                // Runs on each Connect event, so a second Connect sends all topics again.
                emitTopicsAfterConnect(this@callbackFlow, request.topics)
            }

            on(SocketEvent.Connecting) {
                logMessage("connecting")
            }

            on(SocketEvent.Disconnect) {
                logMessage("disconnect")
                // With closeOnDisconnect false the flow stays open and only logs, leaving any
                // reconnect to the socket.
                if (config.closeOnDisconnect) {
                    this@callbackFlow.close(SocketException.Disconnected)
                }
            }

            on(SocketEvent.Error) { error ->
                logMessage("error $error")
                if (config.closeOnError) {
                    this@callbackFlow.close(SocketException.SocketError(error))
                }
            }

            on(SocketEvent.Reconnect) {
                logMessage("reconnect")
            }

            on(SocketEvent.ReconnectAttempt) { attempt ->
                logMessage("reconnect attempt $attempt")
            }

            on(SocketEvent.Ping) {
                logMessage("ping")
            }

            on(SocketEvent.Pong) {
                logMessage("pong")
            }

            // Registered inside the builder, before connect below, so the handlers exist before
            // any event can arrive.
            handleCustomEvents(this@callbackFlow, this, request.events)
        }
        socket.connect()
        // Suspends to keep the producer alive; the block runs once the collector cancels or close
        // is called on a disconnect or error, and it disconnects the socket.
        awaitClose {
            logMessage("Await close")
            socket.disconnect()
        }
    }

    fun emit(event: String, data: String) {
        logMessage("Emitting $event with data $data")
        socket.emit(event, data)
    }

    fun emit(event: String) {
        logMessage("Emitting $event")
        socket.emit(event)
    }

    /**
     * Emits a topic after a successful connection
     *
     * @param channel channel to send socket responses
     * @param topics sockets topics to be emitted
     */
    private fun emitTopicsAfterConnect(
        channel: SendChannel<SocketResponse>,
        topics: List<Topic<*>>
    ) = topics.forEach { topic ->
        logMessage(topic.name)
        // With an ack serializer the reply comes through the ack callback and is decoded into the
        // flow; a reply that fails to decode is neither sent nor logged.
        if (topic.ackSerializer != null) {
            val ack: (data: String) -> Unit = { data: String ->
                logMessage("received data $data")
                runCatching {
                    parseResponse(data, topic.ackSerializer)
                }.onSuccess { result ->
                    channel.trySendBlocking(result)
                }
            }
            if (topic.data != null) socket.emit(topic.name, topic.data, ack) else socket.emit(topic.name, ack)
        } else {
            if (topic.data != null) {
                // Goes through the public emit, which logs the topic name and data before sending.
                emit(topic.name, topic.data)
            } else {
                emit(topic.name)
            }
        }
    }

    /**
     * Handle events that might be received from the socket
     *
     * @param channel channel to send parsed socket data
     * @param socketBuilder socket builder the event handlers are registered on
     * @param events all possible events that might be received from socket
     */
    private fun handleCustomEvents(
        channel: SendChannel<SocketResponse>,
        socketBuilder: SocketBuilder,
        events: List<SocketResponseEvent<out SocketResponse>>
    ) = events.forEach { event ->
        socketBuilder.on(event.name) { data: String ->
            logMessage("received data $data")

            // Primitive events skip Json and wrap the raw string as it arrived.
            if (event.isPrimitiveResponse) {
                channel.trySendBlocking(PrimitiveResponse(data))
            } else {
                // A decode failure and a failed send, such as into a closed channel, both end in
                // logError; trySendBlocking can block the callback thread while the channel buffer
                // is full.
                runCatching {
                    parseResponse(data, event.responseSerializer)
                }.onFailure {
                    logError(data, event, it)
                }.onSuccess { result ->
                    channel.trySendBlocking(result)
                        .onFailure {
                            logError(data, event, it)
                        }
                }
            }
        }
    }

    /**
     * Throws on malformed data or a shape mismatch; every caller wraps this in runCatching.
     */
    private fun <T : SocketResponse> parseResponse(data: String, serializer: KSerializer<T>): T {
        return json.decodeFromString(serializer, data)
    }

    private fun logError(data: String, event: SocketResponseEvent<out SocketResponse>, error: Throwable?) {
        logMessage("failed to parse event response: ${event.name} $data")
        // The stack trace is printed only when an error is given.
        error?.printStackTrace()
    }
}
