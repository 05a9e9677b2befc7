package com.selrevan.api

import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.TicketsResponse
import com.selrevan.tool.tracking.TrackTool
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.serialization.JsonConvertException
import java.io.IOException

// Fetches a page of settled tickets, maps every failure to an error response through the
// logger and reports the resulting state to tracking.
class ClientApiImpl(private val trackTool: TrackTool) : BaseApiImpl(), ClientApi {

    companion object

    override suspend fun getTicketsSettled(
        page: Int,
        size: Int,
    ): Response<TicketsResponse> {
        val call = BaseApiImpl.HTTPCall.GET
        // The page size goes out under the "limit" query key.
        val queryParams = mapOf(
            "page" to page,
            "limit" to size
        )
        val uuid = platform.getUUID()
        val response: Response<TicketsResponse> = try {
            val configureRequest = createRequest(null, queryParams, null, uuid)
            val builder = HttpRequestBuilder()
            builder.url("/mobile/v3/ticket/settled")
            configureRequest(builder)
            // The method is set after configureRequest runs, so it overrides any method that
            // configuration set.
            builder.method = when (call) {
                BaseApiImpl.HTTPCall.GET -> HttpMethod.Get
                BaseApiImpl.HTTPCall.POST -> HttpMethod.Post
                BaseApiImpl.HTTPCall.DELETE -> HttpMethod.Delete
                BaseApiImpl.HTTPCall.PUT -> HttpMethod.Put
            }
            val httpResponse = HttpStatement(builder, httpClient).execute()
            try {
                Response.success(
                    httpResponse.body<TicketsResponse>(),
                    httpResponse.headers,
                    httpResponse.status.value
                )
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                // A body that cannot be converted still counts as success, with a null body but
                // the real headers and status.
                Response.success(null, httpResponse.headers, httpResponse.status.value)
            } catch (e: JsonConvertException) {
                // The body is not a ticket list, so read it as the server's error payload
                val error = httpResponse.body<com.selrevan.dto.Error>()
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
                // The failed response is still read as a ticket list first; only if that also
                // fails is it reported as an IO error.
                Response.success(e.response.body<TicketsResponse>())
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
        // Tracking runs once for every outcome, including error responses, because each branch
        // above yields a response instead of throwing.
        trackTool.logMyBetsSettledTicketsStateIsNull(response)
        return response
    }
}
