/*
 * Sends custom-bet calculation and creation requests over Ktor and wraps every outcome in a
 * Response. Each public method picks a path from Calls, builds a query string from the selected
 * odd IDs, and hands both to the shared generic performCall. performCall appends the query, runs
 * the request with the block from createRequest, and decodes the body into the caller's reified
 * type. Failures become error or fallback Response values instead of exceptions, except coroutine
 * cancellation, which is rethrown.
 */
package com.selrevan.api

import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.CustomBetCalculationPerOpptyResponse
import com.selrevan.dto.CustomBetCalculationResponse
import com.selrevan.tool.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.serialization.JsonConvertException
import io.ktor.util.reflect.typeInfo
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class CustomBetApiImpl(
    httpClient: HttpClient,
    platform: BSPlatform,
    logger: Logger,
) : BaseApiImpl(httpClient, platform, logger), CustomBetApi {

    /**
     * IDs are comma-joined, so [3, 7] gives "?oddsIDs=3,7", and an empty collection gives
     * "?oddsIDs=" with no value.
     */
    override suspend fun calculatePerOppty(selected: Collection<Long>): Response<CustomBetCalculationPerOpptyResponse> =
        performCall(
            url = Calls.CalculatePerOppty.url,
            httpCall = BaseApiImpl.HTTPCall.GET,
            query = "?$PARAM_ODD_IDS=${selected.joinToString(",")}"
        )

    override suspend fun calculate(selected: Collection<Long>): Response<CustomBetCalculationResponse> =
        performCall(
            url = Calls.Calculate.url,
            httpCall = BaseApiImpl.HTTPCall.GET,
            query = "?$PARAM_ODD_IDS=${selected.joinToString(",")}"
        )

    /**
     * Sent as GET like the calculations, with the expected value first: 2.5 and [3, 7] give
     * "?expectedValue=2.5&oddsIDs=3,7".
     */
    override suspend fun create(
        expectedOddValue: Double,
        selected: Collection<Long>
    ): Response<CustomBetCalculationResponse> =
        performCall(
            url = Calls.Create.url,
            httpCall = BaseApiImpl.HTTPCall.GET,
            query = "?$PARAM_EXPECTED_ODD=${expectedOddValue}&$PARAM_ODD_IDS=${selected.joinToString(",")}"
        )

    private suspend inline fun <reified T> performCall(
        url: String,
        httpCall: BaseApiImpl.HTTPCall,
        query: String?,
    ): Response<T> {
        // Read outside the try, so any exception from getUUID reaches the caller instead of
        // becoming an error Response.
        val uuid = platform.getUUID()
        return try {
            val requestBlock = createRequest(null, null, null, uuid)
            // A non-blank query is appended after a separating slash
            val suffix = query?.trim()?.let { if (it.isNotEmpty()) "/$query" else null }
            // With a query, "/v1/mobile/calculate" becomes "/v1/mobile/calculate/?oddsIDs=3,7".
            // The emptiness check uses the trimmed text, but the untrimmed query is appended.
            val fullUrl = url + (suffix ?: "")
            val response = when (httpCall) {
                BaseApiImpl.HTTPCall.GET -> HttpStatement(
                    HttpRequestBuilder().apply {
                        url(fullUrl)
                        // The request block runs before the method is assigned, so the method on
                        // the next line wins over any method the block sets.
                        requestBlock(this)
                        method = HttpMethod.Get
                    },
                    httpClient
                ).execute()
                BaseApiImpl.HTTPCall.POST -> HttpStatement(
                    HttpRequestBuilder().apply {
                        url(fullUrl)
                        requestBlock(this)
                        method = HttpMethod.Post
                    },
                    httpClient
                ).execute()
                BaseApiImpl.HTTPCall.DELETE -> HttpStatement(
                    HttpRequestBuilder().apply {
                        url(fullUrl)
                        requestBlock(this)
                        method = HttpMethod.Delete
                    },
                    httpClient
                ).execute()
                BaseApiImpl.HTTPCall.PUT -> HttpStatement(
                    HttpRequestBuilder().apply {
                        url(fullUrl)
                        requestBlock(this)
                        method = HttpMethod.Put
                    },
                    httpClient
                ).execute()
            }
            try {
                Response.success(
                    response.call.bodyNullable(typeInfo<T>()) as T,
                    response.headers,
                    response.status.value
                )
            } catch (e: NoTransformationFoundException) {
                // No converter exists for this body, so status and headers are kept and the call
                // counts as a success with a null body.
                logger.e(e)
                Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // The body did not match the expected type, so it is read as an error payload
                val error = response.call.bodyNullable(typeInfo<com.selrevan.dto.Error>()) as com.selrevan.dto.Error
                // The payload's message is used both as the exception text and as the message
                // field. If the error payload also fails to decode, that exception falls through
                // to the outer handlers.
                Response.error(
                    Exception(error.message),
                    response.status.value,
                    error.message,
                    error.error
                )
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // The failed response's body is still decoded as T and reported as success, but
                // without its headers or status code.
                Response.success(e.response.call.bodyNullable(typeInfo<T>()) as T)
            } catch (bodyException: Exception) {
                logger.e(bodyException)
                // If that body cannot be decoded either, the call is reported as an IO error.
                BaseApiImpl.Error.IO.toResponse(bodyException)
            }
        } catch (e: IOException) {
            logger.e(e)
            BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            // Rethrown so cancellation stops the coroutine instead of turning into an error
            // Response. It must come before the general Exception handler.
            throw e
        } catch (e: Exception) {
            logger.e(e)
            // Any other failure, such as a rejected URL, becomes a CALL error.
            BaseApiImpl.Error.CALL.toResponse(e)
        }
    }

    /**
     * Relative paths for the three operations; the two calculate calls differ only in their
     * version segment.
     */
    private enum class Calls(val url: String) {
        CalculatePerOppty("/v1/mobile/calculate"),
        Calculate("/v2/mobile/calculate"),
        Create("/v1/mobile/create"),
    }

    /**
     * Query parameter names shared by all three query builders.
     */
    companion object {
        private const val PARAM_EXPECTED_ODD = "expectedValue"
        private const val PARAM_ODD_IDS = "oddsIDs"
    }
}
