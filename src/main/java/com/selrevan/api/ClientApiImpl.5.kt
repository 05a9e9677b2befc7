package com.selrevan.api

import com.selrevan.base.BaseApiImpl
import com.selrevan.entity.BSStorageOrCommunicator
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

    override suspend fun useStorageOrCommunicator(betType: String, itemCount: Int): Response<Boolean> {
        val impl = this
        val endpoint = "/mobile/v1/feature-flags/client-betting-service"
        val method = BaseApiImpl.HTTPCall.GET
        val queryParams = mapOf(
          "endpoint_type" to betType,
          "items_count" to itemCount,
        )
        // A fresh identifier is taken for every call.
        val uuid = platform.getUUID()
        val response: Response<BSStorageOrCommunicator?> = try {
            val request = createRequest(null, queryParams, null, uuid)
            val httpResponse = when (method) {
                BaseApiImpl.HTTPCall.GET -> httpClient.get(endpoint, request)
                BaseApiImpl.HTTPCall.POST -> httpClient.post(endpoint, request)
                BaseApiImpl.HTTPCall.DELETE -> httpClient.delete(endpoint, request)
                BaseApiImpl.HTTPCall.PUT -> httpClient.put(endpoint, request)
            }
            try {
                Response.success(
                    httpResponse.body<BSStorageOrCommunicator>(),
                    httpResponse.headers,
                    httpResponse.status.value,
                )
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                // A body that no converter can read is not treated as an error. The call succeeds
                // with null data and keeps the real headers and status.
                Response.success(null, httpResponse.headers, httpResponse.status.value)
            } catch (e: JsonConvertException) {
                // The body is not the expected entity, so it is read as a server error instead
                val error = httpResponse.body<com.selrevan.dto.Error>()
                Response.error(
                    Exception(error.message),
                    httpResponse.status.value,
                    error.message,
                    error.error,
                )
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // A failed status can still carry the entity. If it parses, the call is reported
                // as a success, but without headers or status code.
                Response.success(e.response.body<BSStorageOrCommunicator>())
            } catch (e: Exception) {
                logger.e(e)
                BaseApiImpl.Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: Exception) {
            logger.e(e)
            BaseApiImpl.Error.CALL.toResponse(e)
        }
        return when (response.type) {
            // Error results go through the same mapper as successes. Only DISCONNECT is replaced
            // by a generic error naming this endpoint.
            Response.Type.SUCCESS, Response.Type.PROGRESS, Response.Type.ERROR ->
                response.mapData { data -> impl.useStorageOrCommunicatorMapper(data) }
            Response.Type.DISCONNECT ->
                Response.error(RuntimeException("Unhandled case in /mobile/v1/feature-flags/client-betting-service call"))
        }
    }

}
