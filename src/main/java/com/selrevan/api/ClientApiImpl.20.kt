package com.selrevan.api

import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.LastWinnigs

import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.serialization.JsonConvertException

import java.io.IOException

class ClientApiImpl : ClientApi, BaseApiImpl() {

    companion object

    // A body that cannot be converted to the result type is read as an API error instead.
    override suspend fun getLastWinnings(): Response<LastWinnigs> {
        val httpCall = HTTPCall.GET
        val uuid = platform.getUUID()
        return try {
            val request = createRequest(null, null, null, uuid)
            // httpCall is fixed to GET, so only the first branch runs.
            val response = when (httpCall) {
                HTTPCall.GET -> httpClient.get("/mobile/v1/my-bets/last-sum-won", request)
                HTTPCall.POST -> httpClient.post("/mobile/v1/my-bets/last-sum-won", request)
                HTTPCall.DELETE -> httpClient.delete("/mobile/v1/my-bets/last-sum-won", request)
                HTTPCall.PUT -> httpClient.put("/mobile/v1/my-bets/last-sum-won", request)
            }
            try {
                Response.success(
                    data = response.body<LastWinnigs>(),
                    headers = response.headers,
                    httpCode = response.status.value
                )
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                // With no converter, the call still succeeds with null data and keeps its headers
                // and status.
                Response.success(
                    data = null,
                    headers = response.headers,
                    httpCode = response.status.value
                )
            } catch (e: JsonConvertException) {
                // If this second read also fails, the outer catches map the exception to an IO or
                // call error.
                val error = response.body<com.selrevan.dto.Error>()
                Response.error(
                    Exception(error.message),
                    response.status.value,
                    error.message,
                    error.error
                )
            }
        } catch (e: ResponseException) {
            logger.e(e)
            // A failed status still has its body parsed as the result, but this success carries no
            // headers or status code.
            try {
                Response.success(
                    data = e.response.call.body<LastWinnigs>()
                )
            } catch (e: Exception) {
                logger.e(e)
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

}
