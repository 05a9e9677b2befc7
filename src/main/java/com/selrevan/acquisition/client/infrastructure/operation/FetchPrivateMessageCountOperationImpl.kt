/*
 * Turns a socket subscription, opened with a request carrying the given jwe, into a flow of
 * private message counts. Responses are filtered rather than failing the flow, so a bad message
 * skips just that emission.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.FetchPrivateMessageCountOperation
import com.selrevan.acquisition.client.infrastructure.api.request.socket.PrivateMessageCountRequest
import com.selrevan.core.infrastructure.network.socket.PrimitiveResponse
import com.selrevan.core.infrastructure.network.socket.SocketManager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * A value of "7" emits 7, while "seven" or a non-primitive response emits nothing.
 */
internal class FetchPrivateMessageCountOperationImpl(
    private val socketManager: SocketManager,
) : FetchPrivateMessageCountOperation {

    // Only primitive responses whose value parses as an integer are emitted
    override fun fetchPrivateMessageCount(jwe: String): Flow<Int> =
        socketManager
            .subscribe(PrivateMessageCountRequest(jwe))
            .mapNotNull { response -> (response as? PrimitiveResponse)?.value?.toIntOrNull() }
}
