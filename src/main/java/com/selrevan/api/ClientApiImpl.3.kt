package com.selrevan.api

import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.Empty
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.serialization.JsonConvertException
import java.io.IOException

class ClientApiImpl :
    BaseApiImpl(),
    ClientApi {
    companion object

    // Hides all ticket drafts and maps the result or any failure to a Response.
    override suspend fun ticketHideAllDrafts(): Response<Empty> {
        // call is fixed to DELETE, so the method switch below always selects HttpMethod.Delete.
        val call = HTTPCall.DELETE
        val uuid = platform.getUUID()

        try {
            val requestBuilder = createRequest(null, null, null, uuid)

            val response = httpClient.request {

                // Set request url
                url("/mobile/v2/ticket/drafts")

                // Prepare request
                requestBuilder()
                // Control HTTP method
                when (call) {
                    HTTPCall.GET -> method = HttpMethod.Get
                    HTTPCall.POST -> method = HttpMethod.Post
                    HTTPCall.DELETE -> method = HttpMethod.Delete
                    HTTPCall.PUT -> method = HttpMethod.Put
                }
            }

            // Body-reading failures are handled here, where the response status and headers are
            // still available.
            try {
                return response.body<Empty>().let { Response.success(it, response.headers, response.status.value) }
            } catch (e: NoTransformationFoundException) {
                // No body could be read: succeed without content
                logger.e(e)
                return Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // If the body is not valid Empty JSON, it is read again as the API Error type; a
                // failure here falls through to the outer catches.
                val error = response.body<com.selrevan.dto.Error>()

                return Response.error(Exception(error.message), response.status.value, error.message, error.error)
            }
        } catch (e: ResponseException) {
            logger.e(e)
            // The error response body is still read as Empty
            return try {
                e.response.body<Empty>().let {
                    Response.success(it)
                }
            } catch (bodyException: Exception) {
                logger.e(bodyException)
                Error.IO.toResponse(bodyException)
            }
        } catch (e: IOException) {
            logger.e(e)
            return Error.IO.toResponse(e)
        } catch (e: Exception) {
            logger.e(e)
            return Error.CALL.toResponse(e)
        }
    }
}
