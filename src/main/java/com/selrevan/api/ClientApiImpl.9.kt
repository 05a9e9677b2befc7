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

internal class ClientApiImpl(
    private val trackTool: TrackTool,
) : BaseApiImpl(),
    ClientApi {

    // Requests the updated tickets and turns the outcome into a Response,
    // which is then passed to the tracking tool.
    override suspend fun getTicketsUpdated(from: String?, page: Int, size: Int): Response<TicketsResponse> {
        // Fixed to GET, so only the GET branch below is taken.
        val call = BaseApiImpl.HTTPCall.GET
        // The page size is sent as "limit".
        val query = mapOf(
            "from" to from,
            "page" to page,
            "limit" to size,
        )
        val uuid = platform.UUID
        val response: Response<TicketsResponse> = try {
            val request = createRequest(null, query, null, uuid)
            val httpResponse: HttpResponse = when (call) {
                BaseApiImpl.HTTPCall.GET -> httpClient.get("/mobile/v2/ticket/updated", request)
                BaseApiImpl.HTTPCall.POST -> httpClient.post("/mobile/v2/ticket/updated", request)
                BaseApiImpl.HTTPCall.DELETE -> httpClient.delete("/mobile/v2/ticket/updated", request)
                BaseApiImpl.HTTPCall.PUT -> httpClient.put("/mobile/v2/ticket/updated", request)
            }
            try {
                val updated = httpResponse.body<TicketsResponse>()
                Response.success(updated, httpResponse.headers, httpResponse.status.value)
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                // A body with no matching converter still counts as success, with null data but
                // the real headers and status.
                Response.success(null, httpResponse.headers, httpResponse.status.value)
            } catch (e: JsonConvertException) {
                // The body is not a ticket list, so it is read as the server's error payload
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
                // A non-success status may still carry a ticket list. If it does not parse, the
                // outcome falls back to an IO error. This success keeps no headers or status.
                Response.success(e.response.call.body<TicketsResponse>())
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
        // Runs after every branch, so errors and null bodies are tracked too, not only successful
        // ticket lists.
        trackTool.logMyBetsUpdatedTicketsStateIsNull(response)
        return response
    }

    companion object
}
