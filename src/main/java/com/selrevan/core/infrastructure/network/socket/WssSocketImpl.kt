/*
 * Turns a WebSocket connection into a cold flow of WssSocketEvent values, so nothing connects
 * until collection starts. Collection emits Connecting, opens the socket, emits Connected, then
 * forwards each text frame as Success; the session field lets disconnect close it.
 */
package com.selrevan.core.infrastructure.network.socket

import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.ClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText

import java.io.EOFException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class WssSocketImpl(
    private val httpClient: HttpClient
    ) : WssSocket {
    private var session: ClientWebSocketSession? = null

    override suspend fun connect(endpoint: String): Flow<WssSocketEvent> = flow {

        emit(WssSocketEvent.Connecting)

        httpClient.webSocket(
            {
                url(endpoint)
                method = HttpMethod.Get
            }
        ) {

            emit(WssSocketEvent.Connected)
            // Kept so disconnect can close this session while frames are still being read.
            session = this

            try {
                // Runs until the incoming channel closes; non-text frames produce no event.
                for (frame in incoming) {
                    when (frame) {
                        is Frame.Text -> {
                            emit(WssSocketEvent.Success(frame.readText()))
                        }
                        else -> {
                        }
                    }
                }
            } catch (e: EOFException) {
                // Only EOFException becomes an Error event; any other exception propagates to the
                // collector.
                emit(WssSocketEvent.Error(e))
                disconnect()
            }
        }
    }

    override suspend fun disconnect() {
        session?.close()
        session = null
    }
}
