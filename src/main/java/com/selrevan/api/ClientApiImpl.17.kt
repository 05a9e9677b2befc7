package com.selrevan.api

import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.BSNotifyStateRequest
import com.selrevan.dto.Empty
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

    override suspend fun setNotifyState(request: BSNotifyStateRequest, add: Boolean): Response<Empty> {
        // Adding a notification subscription uses POST and removing it uses DELETE, both on the
        // same endpoint.
        val call = if (add) BaseApiImpl.HTTPCall.POST else BaseApiImpl.HTTPCall.DELETE
        val uuid = platform.getUUID()
        return try {
            val function = createRequest(request, null, null, uuid)
            val response = when (call) {
                BaseApiImpl.HTTPCall.GET -> httpClient.get("/mobile/v1/notification/event", function)
                BaseApiImpl.HTTPCall.POST -> httpClient.post("/mobile/v1/notification/event", function)
                BaseApiImpl.HTTPCall.DELETE -> httpClient.delete("/mobile/v1/notification/event", function)
                BaseApiImpl.HTTPCall.PUT -> httpClient.put("/mobile/v1/notification/event", function)
            }
            try {
                Response.success(response.body<Empty>(), response.headers, response.status.value)
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                // When the body cannot be converted to Empty, the call still counts as a success,
                // with a null body but the real headers and status.
                Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // The body is not an Empty; read it as an API error instead
                val error = response.body<com.selrevan.dto.Error>()
                Response.error(Exception(error.message), response.status.value, error.message, error.error)
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // An HTTP error response is still treated as a success if its body reads as Empty.
                // Headers and status are not passed on here.
                Response.success(e.response.body<Empty>())
            } catch (e: Exception) {
                logger.e(e)
                // If that body cannot be read, the result is an IO error.
                BaseApiImpl.Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: Exception) {
            // This catch is last, so transport failures stay IO errors and only other exceptions
            // map to CALL.
            logger.e(e)
            BaseApiImpl.Error.CALL.toResponse(e)
        }
    }
}
