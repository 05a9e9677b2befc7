package com.selrevan.api

import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.CashoutStateRequest
import com.selrevan.dto.CashoutStateResponse
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.statement.HttpResponse
import io.ktor.serialization.JsonConvertException
import java.io.IOException

class ClientApiImpl : BaseApiImpl(), ClientApi {

    override suspend fun getTicketCashouts(ticketNumbers: List<String>): Response<CashoutStateResponse> {
        val call = HTTPCall.POST
        val request = CashoutStateRequest(ticketNumbers)
        val uuid = platform.getUUID()
        return try {
            val function = createRequest(request, null, null, uuid)
            // Only the POST branch runs, because call is fixed above.
            val response: HttpResponse = when (call) {
                HTTPCall.GET -> httpClient.get("/v1/ticket/cashout-calculation") { function(this) }
                HTTPCall.POST -> httpClient.post("/v1/ticket/cashout-calculation") { function(this) }
                HTTPCall.DELETE -> httpClient.delete("/v1/ticket/cashout-calculation") { function(this) }
                HTTPCall.PUT -> httpClient.put("/v1/ticket/cashout-calculation") { function(this) }
            }

            // If reading the error payload also fails, that exception is handled by the outer
            // catches below.
            try {
                val body: CashoutStateResponse = response.body()
                Response.success(body, response.headers, response.status.value)
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                // A body with no converter still counts as success, with a null body but the real
                // headers and status.
                Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // The body is not a cashout response, so read the server's error payload instead
                val error: com.selrevan.dto.Error = response.body()
                Response.error(Exception(error.message), response.status.value, error.message, error.error)
            }

        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // An error status is still parsed as a cashout response, and that result carries
                // neither headers nor status code.
                val body: CashoutStateResponse = e.response.body()
                Response.success(body)
            } catch (e: Exception) {
                logger.e(e)
                // Any failure here, including a parse failure, is reported as an IO error.
                Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            Error.IO.toResponse(e)
        } catch (e: Exception) {
            logger.e(e)
            Error.CALL.toResponse(e)
        }
    }

    companion object
}
