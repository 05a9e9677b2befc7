package com.selrevan.api

import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.BSCashoutResult
import com.selrevan.dto.CashoutRequest
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.serialization.JsonConvertException
import java.io.IOException

class ClientApiImpl internal constructor() : BaseApiImpl(), ClientApi {

    override suspend fun ticketCashout(ticketNumber: String?, cashoutRequest: CashoutRequest): Response<BSCashoutResult> {
        // The verb is fixed to POST here, so the when below always sends a POST.
        val call = BaseApiImpl.HTTPCall.POST
        val uuid = platform.getUUID()
        return try {
            val requestBuilder = createRequest(cashoutRequest, null, null, uuid)

            // The ticket number is appended to the route only when it is not blank
            val path = "/v1/ticket/cashout" +
                (ticketNumber?.let { if (it.trim().isNotEmpty()) "/$ticketNumber" else null } ?: "")

            val result: HttpResponse = when (call) {
                BaseApiImpl.HTTPCall.GET -> httpClient.request(path) {
                    requestBuilder(this)
                    method = HttpMethod.Get
                }
                BaseApiImpl.HTTPCall.POST -> httpClient.request(path) {
                    requestBuilder(this)
                    method = HttpMethod.Post
                }
                BaseApiImpl.HTTPCall.DELETE -> httpClient.request(path) {
                    requestBuilder(this)
                    method = HttpMethod.Delete
                }
                BaseApiImpl.HTTPCall.PUT -> httpClient.request(path) {
                    requestBuilder(this)
                    method = HttpMethod.Put
                }
            }

            // Only body decoding is guarded here, so an unreadable body still yields a response
            // with the real headers and status.
            try {
                Response.success(
                    result.body<BSCashoutResult>(),
                    result.headers,
                    result.status.value
                )
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                // No converter matches the response content type, so this reports success with a
                // null body.
                Response.success(
                    null,
                    result.headers,
                    result.status.value
                )
            } catch (e: JsonConvertException) {
                // The body is not a cashout result, so it is read as a server error
                val error = result.body<com.selrevan.dto.Error>()
                // If the error body also fails to decode, that exception reaches the outer
                // handlers. The server message fills both the exception and the message field.
                Response.error(
                    Exception(error.message),
                    result.status.value,
                    error.message,
                    error.error
                )
            }
        } catch (e: ResponseException) {
            // A ResponseException still carries the response. Its body is tried as a cashout
            // result before falling back to an IO error.
            logger.e(e)
            try {
                Response.success(e.response.body<BSCashoutResult>())
            } catch (e: Exception) {
                logger.e(e)
                BaseApiImpl.Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: Exception) {
            // Handlers run from narrow to broad, and this one maps any remaining failure to a CALL
            // error.
            logger.e(e)
            BaseApiImpl.Error.CALL.toResponse(e)
        }
    }

    companion object
}
