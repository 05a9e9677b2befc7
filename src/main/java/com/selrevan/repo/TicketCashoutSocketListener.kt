/*
 * Turns the first socket event of a cashout into one Response sent on the producer channel. The
 * success and fail refs are shared with the listener's creator, and whichever of onReceived or
 * onError flips one first wins. A decoded success is recorded through sendReceivedCashout on the
 * main dispatcher, or sent directly after a pause when the platform disallows the my-bets
 * database; anything else becomes an error.
 */
package com.selrevan.repo

import com.selrevan.api.Response
import com.selrevan.dto.BSCashoutResult
import com.selrevan.dto.BSCashoutWebSocketMessage
import com.selrevan.socket.GenericSocketEventListener
import io.ktor.http.HttpStatusCode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.json.Json

internal class TicketCashoutSocketListener(
    private val success: Ref.BooleanRef,
    private val fail: Ref.BooleanRef,
    private val repo: ClientRepoImpl,
    private val producer: ProducerScope<Response<BSCashoutWebSocketMessage>>,
    private val response: Response<BSCashoutResult>,
    private val uuid: Ref.ObjectRef<String>,
    private val ticketNumber: String,
    private val cashoutValue: String,
) : GenericSocketEventListener {

    override fun onReceived(jsonString: String) {
        if (!success.element && !fail.element) {
            // Set before launching, so events arriving while decoding still runs already see the
            // flag and are dropped.
            success.element = true

            repo.launch {
                val webSocketResponse: BSCashoutWebSocketMessage = try {
                    Json.decodeFromString(BSCashoutWebSocketMessage.serializer(), jsonString)
                } catch (e: Exception) {
                    producer.sendSocketFailure(e.message ?: e.toString(), response, uuid)
                    return@launch
                }

                // Elvis binds tighter than ==, so missing data or result becomes "error" and takes
                // the failure branch; only the exact string success passes.
                if (webSocketResponse.data?.result ?: "error" == "success") {
                    if (repo.platform.isAllowedMyBetsDb) {
                        withContext(Dispatchers.Main) {
                            producer.sendReceivedCashout(repo, ticketNumber, webSocketResponse, cashoutValue)
                        }
                    } else {
                        delay(2000)
                        producer.send(Response.success(webSocketResponse))
                    }
                } else {
                    producer.send(
                        Response.error(
                            error = response.e ?: Exception(webSocketResponse.data?.error?.code),
                            statusCode = HttpStatusCode.NotFound.value,
                            errorMessage = webSocketResponse.data?.error?.code,
                            uuid = uuid.element,
                        )
                    )
                }
            }
        }
    }

    override fun onError(msg: String) {
        // only the first socket event is handled
        if (!success.element && !fail.element) {
            fail.element = true
            repo.launch {
                producer.sendSocketFailure(msg, response, uuid)
            }
        }
    }

    override fun onProgress() {}
}
