/*
 * Emits a 404 error response into the producer's channel, carrying the uuid read from the shared
 * reference at send time.
 */
package com.selrevan.repo

import com.selrevan.api.Response
import com.selrevan.dto.BSCashoutResult
import com.selrevan.dto.BSCashoutWebSocketMessage
import io.ktor.http.HttpStatusCode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

internal suspend fun ProducerScope<Response<BSCashoutWebSocketMessage>>.sendSocketFailure(
    msg: String,
    response: Response<BSCashoutResult>,
    uuid: Ref.ObjectRef<String>
) {
    // Only this exact message waits four seconds before the error is sent.
    if (msg == "SOCKET_FAIL_TEST") delay(4000L)
    send(
        Response.error<BSCashoutWebSocketMessage>(
            error = response.e ?: Exception(msg),
            statusCode = HttpStatusCode.NotFound.value,
            errorMessage = "SOCKET_FAIL",
            uuid = uuid.element
        )
    )
}
