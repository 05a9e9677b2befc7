package com.selrevan.api

import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.Ticket
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.serialization.JsonConvertException
import java.io.IOException

class ClientApiImpl : BaseApiImpl(), ClientApi {

    companion object

    // Fetches a single ticket by its number: sends the request with the method chosen by the
    // call type, reads the body as a Ticket or as an error, and maps every failure to a Response.
    override suspend fun getTicketDetail(ticketNumber: String): Response<Ticket> {
        val request = "/mobile/v2/ticket/$ticketNumber"
        // Fixed to GET, so only the get branch below is taken.
        val call = BaseApiImpl.HTTPCall.GET
        // A fresh UUID per call, passed into the request.
        val uuid = platform.getUUID()
        return try {
            val requestBlock = createRequest(null, null, null, uuid)
            val response = when (call) {
                BaseApiImpl.HTTPCall.GET -> httpClient.get(request, requestBlock)
                BaseApiImpl.HTTPCall.POST -> httpClient.post(request, requestBlock)
                BaseApiImpl.HTTPCall.DELETE -> httpClient.delete(request, requestBlock)
                BaseApiImpl.HTTPCall.PUT -> httpClient.put(request, requestBlock)
            }
            try {
                Response.success(response.body<Ticket>(), response.headers, response.status.value)
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // The body is not a ticket: read it as the server's error description
                val error = response.body<com.selrevan.dto.Error>()
                Response.error(Exception(error.message), response.status.value, error.message, error.error)
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // The error response's body is still tried as a ticket; this success carries no
                // headers or status code.
                Response.success(e.response.body<Ticket>())
            } catch (ex: Exception) {
                logger.e(ex)
                BaseApiImpl.Error.IO.toResponse(ex)
            }
        } catch (e: IOException) {
            logger.e(e)
            BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: Exception) {
            logger.e(e)
            BaseApiImpl.Error.CALL.toResponse(e)
        }
    }

}
