package com.selrevan.api

import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.ClientInfo
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.serialization.JsonConvertException
import java.io.IOException

internal class ClientApiImpl() : BaseApiImpl(), ClientApi {

    override suspend fun getClientInfo(): Response<ClientInfo> {
        // The call type is fixed, so only the GET branch runs, though the when lists every
        // HTTPCall value.
        val call = BaseApiImpl.HTTPCall.GET
        val uuid = platform.getUUID()
        return try {
            val request = createRequest(null, null, null, uuid)
            val response = when (call) {
                BaseApiImpl.HTTPCall.GET -> httpClient.get("/mobile/v2/client", request)
                BaseApiImpl.HTTPCall.POST -> httpClient.post("/mobile/v2/client", request)
                BaseApiImpl.HTTPCall.DELETE -> httpClient.delete("/mobile/v2/client", request)
                BaseApiImpl.HTTPCall.PUT -> httpClient.put("/mobile/v2/client", request)
            }
            try {
                Response.success(response.body<ClientInfo>(), response.headers, response.status.value)
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // The body did not match ClientInfo, so it is read as the server's error payload
                val error = response.body<com.selrevan.dto.Error>()
                Response.error(Exception(error.message), response.status.value, error.message, error.error)
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // A ResponseException still carries its response, so its body is tried as
                // ClientInfo; this success drops headers and status.
                Response.success(e.response.body<ClientInfo>())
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
    }

    companion object

}
