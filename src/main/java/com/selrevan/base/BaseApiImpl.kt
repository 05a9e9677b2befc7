/*
 * Sends JSON requests through a Ktor HttpClient and turns their outcomes into Response values
 * instead of letting most failures escape. callWithoutSerializer streams the result as a Flow,
 * emitting a progress value first. performCallWithoutSerializer returns a single Response. Both
 * rely on requestAndCatch, which sends response and IO failures to a handler. performCall builds
 * the request from createRequest, with a request UUID header, query parameters and extra headers,
 * then maps each failure kind to an Error entry and logs it. platform supplies the UUIDs.
 */
package com.selrevan.base

import com.selrevan.api.Response
import com.selrevan.tool.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.serialization.JsonConvertException
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent

open class BaseApiImpl(
    val httpClient: HttpClient,
    val platform: BSPlatform,
    val logger: Logger
) : KoinComponent {


    enum class HTTPCall {
        POST, GET, DELETE, PUT
    }

    companion object {
        /**
         * Used as the statusCode of PARSE_FAILED; a negative value can never be a real HTTP
         * status.
         */
        const val BASE_API_ERROR = -42
        /**
         * Returned by getFixedJson when the text left after replacement is blank.
         */
        private const val BLANK_JSON = "{}"
    }

    /**
     * Only PARSE_FAILED carries a status code. toResponse copies the entry's code and message into
     * an error Response, and performCall uses IO and CALL.
     */
    enum class Error(val statusCode: Int?, val message: String) {
        PARSE_FAILED(BASE_API_ERROR, "Response failed to parse"),
        FLOW_ERROR(null, "There is an error in BaseApiImpl call flow"),
        IO(null, "IO exception encountered"),
        CALL(null, "Exception encountered during call");

        fun <T> toResponse(cause: Throwable): Response<T> = Response.error(
            error = cause,
            statusCode = statusCode,
            errorMessage = message
        )
    }

    // Response exceptions are first handed over by their cause; other failures except IO ones are rethrown
    suspend fun <T> HttpClient.requestAndCatch(block: suspend (HttpClient) -> T, errorHandler: suspend (Throwable) -> T): T =
        try {
            // The block receives the receiver client, so callers use it as `it`.
            block(this)
        } catch (e: Throwable) {
            // Coroutine cancellation is neither a ResponseException nor an IOException, so it
            // takes the else branch and propagates.
            when (e) {
                is ResponseException -> e.cause?.let {
                    errorHandler(it)
                } ?: errorHandler(e)

                is IOException -> errorHandler(e)

                else -> throw e
            }
        }


    /**
     * The flow is cold, so nothing is sent until it is collected, and each collection sends the
     * request again. Failures that requestAndCatch rethrows, such as body decoding errors, reach
     * the catch operator and are emitted as an error with a fixed message.
     */
    inline fun <reified T> callWithoutSerializer(url: String, callType: HTTPCall, requestBody: Any? = null): Flow<Response<T>> = flow {
        emit(Response.progress(platform.getUUID()))
        // Kept outside the block because the lambda assigns it before emitting.
        var result: T? = null
        httpClient.requestAndCatch(
            block = {
                result = when (callType) {
                    HTTPCall.GET -> it.get(url) {
                        contentType(ContentType.Application.Json)
                    }.body<T>()

                    HTTPCall.POST -> it.post(url) {
                        contentType(ContentType.Application.Json)
                        // Only POST, DELETE and PUT attach requestBody; GET ignores it.
                        requestBody?.let { setBody(it) }
                    }.body<T>()

                    HTTPCall.DELETE -> it.delete(url) {
                        contentType(ContentType.Application.Json)
                        requestBody?.let { setBody(it) }
                    }.body<T>()

                    HTTPCall.PUT -> it.put(url) {
                        contentType(ContentType.Application.Json)
                        requestBody?.let { setBody(it) }
                    }.body<T>()
                }
                emit(
                    Response.success(
                        value = result
                    )
                )
            },
            errorHandler = { exception ->
                emit(
                    Response.error(
                        error = exception
                    )
                )
            }
        )
    }.catch { exception ->
        emit(
            Response.error(
                error = exception,
                errorMessage = "There is an error in BaseApiImpl flow"
            )
        )
    }

    /**
     * body<T?>() allows a null success value. For a ResponseException, requestAndCatch has already
     * passed on its cause, so `error.cause ?: error` can unwrap one level further. Exceptions that
     * requestAndCatch rethrows reach the caller.
     */
    suspend inline fun <reified T> performCallWithoutSerializer(
        url: String,
        callType: HTTPCall,
        requestBody: Any? = null
    ): Response<T> {
        return httpClient.requestAndCatch(
            block = {
                Response.success(
                    when (callType) {
                        HTTPCall.GET -> it.get(url) {
                            contentType(ContentType.Application.Json)
                        }.body<T?>()

                        HTTPCall.POST -> it.post(url) {
                            contentType(ContentType.Application.Json)
                            requestBody?.let { setBody(it) }
                        }.body<T?>()

                        HTTPCall.DELETE -> it.delete(url) {
                            contentType(ContentType.Application.Json)
                            requestBody?.let { setBody(it) }
                        }.body<T?>()

                        HTTPCall.PUT -> it.put(url) {
                            contentType(ContentType.Application.Json)
                            requestBody?.let { setBody(it) }
                        }.body<T?>()
                    }
                )
            },
            errorHandler = { error ->
                Response.error(error.cause ?: error)
            }
        )
    }

    suspend inline fun <reified T> performCall(
        url: String,
        callType: HTTPCall,
        requestBody: Any? = null,
        pars: Map<String, Any>? = null,
        path: String? = null,
        headers: Map<String, String>? = null,
        requestUUID: String = platform.getUUID()
    ): Response<T> {
        val requestBlock = createRequest(requestBody, pars, headers, requestUUID = requestUUID)
        // With url "items" and path "5" the request goes to "items/5". A null or blank path leaves
        // url unchanged.
        val suffex = if (!path.isNullOrBlank()) "/$path" else ""
        val fullUrl = url + suffex
        try {
            val builder = HttpRequestBuilder().apply {
                url(fullUrl)
                // Applied after url(), so the parameter() calls in requestBlock add to this URL.
                // The method is set last, so requestBlock cannot change it.
                requestBlock()
                method = when (callType) {
                    HTTPCall.GET -> HttpMethod.Get
                    HTTPCall.POST -> HttpMethod.Post
                    HTTPCall.DELETE -> HttpMethod.Delete
                    HTTPCall.PUT -> HttpMethod.Put
                }
            }
            // Whether an error status throws ResponseException depends on the client's
            // expectSuccess setting, and the outer catch covers both cases.
            val response = HttpStatement(builder, httpClient).execute()
            try {
                return Response.success(response.body<T>(), response.headers, response.status.value)
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                return Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // The body is decoded again as the error DTO. If that decode also fails, its
                // exception falls through to the outer catches.
                response.body<com.selrevan.dto.Error>().let {
                    return Response.error(Exception(it.message), response.status.value, it.message, it.error)
                }
            }
        } catch (e: ResponseException) {
            logger.e(e)
            return try {
                // The error response's body is decoded as T and returned as a success without
                // headers or status. If decoding fails, the result is the IO entry.
                Response.success(e.response.body<T>())
            } catch (e: Exception) {
                logger.e(e)
                Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            return Error.IO.toResponse(e)
        } catch (e: Exception) {
            logger.e(e)
            return Error.CALL.toResponse(e)
        }
    }

    /**
     * Every occurrence of old is replaced. Text that is blank after the replacement, such as
     * whitespace only, becomes BLANK_JSON.
     */
    suspend fun getFixedJson(response: HttpResponse, old: String, replacement: String): String {
        return response.bodyAsText()
            .replace(old, replacement)
            .ifBlank { BLANK_JSON }
    }

    /**
     * The default UUID is computed once per createRequest call, and the returned lambda reuses it
     * each time it runs. append adds values rather than replacing them, so a key given twice gets
     * two values. The content type is set last and is always JSON.
     */
    fun createRequest(requestBody: Any?, pars: Map<String, Any>?, headers: Map<String, String>?, requestUUID: String = platform.getUUID()): HttpRequestBuilder.() -> Unit {
        return {
            this.headers.append("X-Request-UUID", requestUUID)
            requestBody?.let {
                setBody(it)
            }
            pars?.forEach { (name, any) ->
                parameter(name, any)
            }
            headers?.forEach { (name, s) ->
                this.headers.append(name, s)
            }
            contentType(ContentType.Application.Json)
        }

    }

}
