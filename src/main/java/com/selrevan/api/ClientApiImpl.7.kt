package com.selrevan.api

import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.TicketsResponse
import com.selrevan.tool.tracking.TrackTool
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

class ClientApiImpl(
    private val trackTool: TrackTool,
) : BaseApiImpl(), ClientApi {

    companion object

    override suspend fun getTicketsActive(page: Int, size: Int): Response<TicketsResponse> {
        val call = HTTPCall.GET
        val params = mapOf(
            "page" to page,
            "limit" to size
        )
        val uuid = platform.uuid
        // Order of the catches matters: ResponseException and IOException must come before the
        // general Exception, or they would be reported as CALL errors.
        val response: Response<TicketsResponse> = try {
            val requestBlock = createRequest(null, params, null, uuid)
            val httpResponse: HttpResponse = when (call) {
                HTTPCall.GET -> httpClient.get("/mobile/v3/ticket/active") { requestBlock(this) }
                HTTPCall.POST -> httpClient.post("/mobile/v3/ticket/active") { requestBlock(this) }
                HTTPCall.DELETE -> httpClient.delete("/mobile/v3/ticket/active") { requestBlock(this) }
                HTTPCall.PUT -> httpClient.put("/mobile/v3/ticket/active") { requestBlock(this) }
            }
            try {
                Response.success(
                    httpResponse.body<TicketsResponse>(),
                    httpResponse.headers,
                    httpResponse.status.value
                )
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                // With no converter for the body, the reply counts as success with a null body.
                Response.success(null, httpResponse.headers, httpResponse.status.value)
            } catch (e: JsonConvertException) {
                // The body is not a ticket list, so read it as the server's error reply
                val error = httpResponse.body<com.selrevan.dto.Error>()
                // If reading the error body also fails, the outer catches handle it.
                Response.error(
                    Exception(error.message),
                    httpResponse.status.value,
                    error.message,
                    error.error
                )
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // An error status may still carry a ticket list, so it is read as a success,
                // without the headers or status code.
                Response.success(e.response.body<TicketsResponse>())
            } catch (parseError: Exception) {
                logger.e(parseError)
                // If that body is not a ticket list either, it is reported as an IO error.
                BaseApiImpl.Error.IO.toResponse(parseError)
            }
        } catch (e: IOException) {
            logger.e(e)
            BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: Exception) {
            logger.e(e)
            BaseApiImpl.Error.CALL.toResponse(e)
        }
        // Tracking runs for every outcome, including errors.
        trackTool.logMyBetsActiveTicketsStateIsNull(response)
        return response
    }
}
