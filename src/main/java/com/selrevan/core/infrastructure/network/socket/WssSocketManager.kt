/*
 * Turns a socket's event stream into a stream of decoded messages. Each collection of subscribe
 * calls connect again. Connection and error events are only logged, and each success payload is
 * decoded with the given serializer and emitted.
 */
package com.selrevan.core.infrastructure.network.socket

import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class WssSocketManager(private val json: Json, private val wssSocket: WssSocket) {

	fun <T> subscribe(url: String, serializer: KSerializer<T>): Flow<T> = flow {
		wssSocket.connect(url).collect { event ->
			when (event) {
				is WssSocketEvent.Connecting -> Logger.i("[WSS_SOCKET] connecting")
				WssSocketEvent.Connected -> Logger.i("[WSS_SOCKET] connected")
				is WssSocketEvent.Error -> Logger.i("[WSS_SOCKET] error ${event.exception}")
				is WssSocketEvent.Success -> {
					Logger.i("[WSS_SOCKET] success ${event.data}")
					// A payload that fails to decode is logged and dropped, so one bad message
					// does not end the flow.
					runCatching {
						parseResponse(event, serializer)
					}.apply {
						onFailure {
							logError(event.data, it)
						}
						onSuccess {
							emit(it)
						}
					}
				}
			}
		}

	}

	private fun <T> parseResponse(event: WssSocketEvent.Success, serializer: KSerializer<T>): T {
		return json.decodeFromString(serializer, event.data)
	}

	private fun logError(data: String, error: Throwable) {
		Logger.e("[WSS_SOCKET] failed to parse event response: $data", error)
	}
}
