package com.selrevan.api

import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.BSTicketCashoutInfo
import com.selrevan.tool.Logger

import io.ktor.client.HttpClient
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

internal class ClientApiImpl(override val httpClient: HttpClient, override val logger: Logger, override val environment: BSAPIEnvironment) : BaseApiImpl(), ClientApi {

    companion object

    override suspend fun ticketCashoutInfo(uuid: String?): Response<BSTicketCashoutInfo> {
        val call = BaseApiImpl.HTTPCall.GET
        val deviceUuid = platform.getUUID()
        try {
            val requestBlock = createRequest(null, null, null, deviceUuid)
            // A null or blank uuid adds no path segment, so the call goes to
            // "/v1/ticket/cashout-result"; "abc" gives "/v1/ticket/cashout-result/abc".
            val uuidPath = uuid?.trim()?.takeIf { it.isNotEmpty() }?.let { "/$uuid" }
            val url = "/v1/ticket/cashout-result" + (uuidPath ?: "")
            // The call is fixed to GET above, so only the GET branch runs.
            val response: HttpResponse = when (call) {
                BaseApiImpl.HTTPCall.GET -> httpClient.get(url, requestBlock)
                BaseApiImpl.HTTPCall.POST -> httpClient.post(url, requestBlock)
                BaseApiImpl.HTTPCall.DELETE -> httpClient.delete(url, requestBlock)
                BaseApiImpl.HTTPCall.PUT -> httpClient.put(url, requestBlock)
            }
            try {
                return Response.success(
                    response.body<BSTicketCashoutInfo>(),
                    response.headers,
                    response.status.value
                )
            } catch (e: NoTransformationFoundException) {
                // The body could not be converted; report success without a value
                logger.e(e)
                return Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // The body is not a cashout info, so read it as an API error
                val error = response.body<com.selrevan.dto.Error>()
                return Response.error(
                    Exception(error.message),
                    response.status.value,
                    error.message,
                    error.error
                )
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // A failed response body may still hold cashout info; this success carries no
                // headers or status.
                return Response.success(e.response.body<BSTicketCashoutInfo>())
            } catch (bodyException: Exception) {
                logger.e(bodyException)
                // A body that cannot be read as cashout info is reported as an IO error.
                return BaseApiImpl.Error.IO.toResponse(bodyException)
            }
        } catch (e: IOException) {
            logger.e(e)
            return BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: Exception) {
            logger.e(e)
            // Any failure not caught above is reported as a call error.
            return BaseApiImpl.Error.CALL.toResponse(e)
        }
    }
}
