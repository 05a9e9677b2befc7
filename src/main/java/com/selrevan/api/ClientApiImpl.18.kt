package com.selrevan.api

import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.FinOperation
import com.selrevan.tool.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.serialization.JsonConvertException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException

@Given(ContextTypes.APPLICATION)
class ClientApiImpl(
    @Given
    httpClient: HttpClient,
    @Given
    logger: Logger,
    @Given
    platform: Platform,
) : ClientApi, BaseApiImpl(httpClient, logger, platform) {

    companion object

    override fun getFinancialOperations(
        date: String,
        page: Int,
        size: Int
    ): Flow<Response<List<FinOperation>>> = flow {
        // Progress goes out first, so collectors see the request start before any network work.
        val uuid: String = platform.getUUID()
        emit(Response.progress(uuid))

        // A positive page reads backwards from date: page 3 sends from_end=true, to=date, page=3.
        // Zero or negative pages read forwards with the sign dropped: page -2 sends
        // from_end=false, from=date, page=2.
        val fromEnd = page > 0
        val params = mapOf(
            "limit" to size,
            "from_end" to fromEnd,
            (if (fromEnd) "to" else "from") to date,
            "page" to if (fromEnd) page else (page * -1)
        )

        val result: Response<List<FinOperation>> = try {

            val createRequest = createRequest(
                null,
                params,
                null,
                platform.getUUID()
            )

            val call = BaseApiImpl.HTTPCall.GET
            val statement = when (call) {
                BaseApiImpl.HTTPCall.GET -> HttpStatement(
                    HttpRequestBuilder().apply {
                        url("/mobile/v1/client/operation")
                        createRequest(this)
                        method = HttpMethod.Get
                    },
                    httpClient
                ).execute()
                BaseApiImpl.HTTPCall.POST -> HttpStatement(
                    HttpRequestBuilder().apply {
                        url("/mobile/v1/client/operation")
                        createRequest(this)
                        method = HttpMethod.Post
                    },
                    httpClient
                ).execute()
                BaseApiImpl.HTTPCall.DELETE -> HttpStatement(
                    HttpRequestBuilder().apply {
                        url("/mobile/v1/client/operation")
                        createRequest(this)
                        method = HttpMethod.Delete
                    },
                    httpClient
                ).execute()
                BaseApiImpl.HTTPCall.PUT -> HttpStatement(
                    HttpRequestBuilder().apply {
                        url("/mobile/v1/client/operation")
                        createRequest(this)
                        method = HttpMethod.Put
                    },
                    httpClient
                ).execute()
            }
            try {
                val data: List<FinOperation> = statement.call.body()
                Response.success(
                    data,
                    statement.headers,
                    statement.status.value
                )

            } catch (ex: NoTransformationFoundException) {
                // A body with no matching converter is still reported as success, with null data
                // but the real headers and status.
                logger.e(ex)
                Response.success(
                    null,
                    statement.headers,
                    statement.status.value
                )
            } catch (ex: JsonConvertException) {
                // The body did not match the expected list, so read it as an API error
                val error: com.selrevan.dto.Error = statement.call.body()
                Response.error(
                    Exception(error.message),
                    statement.status.value,
                    error.message,
                    error.error
                )
            }
        } catch (ex: ResponseException) {
            logger.e(ex)
            try {
                // A ResponseException still carries the server reply, so its body is tried as the
                // list. This success has no headers or status, and an unreadable body becomes an
                // IO error.
                Response.success(ex.response.call.body<List<FinOperation>>())
            } catch (ee: Exception) {
                logger.e(ee)
                BaseApiImpl.Error.IO.toResponse(ee)
            }
        } catch (ex: IOException) {
            logger.e(ex)
            BaseApiImpl.Error.IO.toResponse(ex)
        } catch (ex: Exception) {
            logger.e(ex)
            BaseApiImpl.Error.CALL.toResponse(ex)
        }

        // Handled failures arrive here as a Response value, emitted after the progress one,
        // instead of being thrown to the collector.
        emit(result)
    }
}
