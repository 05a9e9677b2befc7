/*
 * Sends HTTP requests through a Ktor HttpClient and turns each reply into a typed Response, a
 * ResponseWithCustomError, or a Flow of byte chunks, decoding bodies with the injected Json. Every
 * public method builds its call with prepareRequest and createRequest, then passes it to a private
 * wrapper. The wrapper decodes the body through processResponseBody and converts any thrown
 * Throwable into an ApiException, except CancellationException, which is rethrown. Non-success
 * statuses become DefaultServerError by decoding the body first as the Simple shape and then as
 * Compound. The nullable variants return a null body instead of throwing for a few kinds of decode
 * failure.
 */
package com.selrevan.core.infrastructure.network.apimanager

import co.touchlab.kermit.Logger

import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.network.apimanager.ApiException
import com.selrevan.core.domain.network.apimanager.response.DefaultServerErrorResponse
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.contentLength
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.ktor.utils.io.core.readBytes

import java.io.IOException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

import org.koin.core.component.KoinComponent

/**
 * Holds only the client and the Json instance and keeps no mutable state, so concurrent calls
 * share nothing else.
 */
internal class ApiManagerImpl(
    private val httpClient: HttpClient,
    private val json: Json,
) : ApiManager, KoinComponent {

    /**
     * Takes the same path as executeRequestForResponse but hands back only the body, dropping
     * status and headers; any failure arrives as an ApiException.
     */
    override suspend fun <T> executeRequest(
        request: NetworkRequest<T>,
        apiConfig: ApiConfig,
    ): T =
        executeApiCallForResponse(request, apiConfig).body

    /**
     * Routes through processResponseNullable, so an empty or untransformable body gives null
     * instead of an ApiException.
     */
    override suspend fun <T> executeRequestNullable(
        request: NetworkRequest<T>,
        apiConfig: ApiConfig,
    ): T? = executeApiCallForResponseNullable(request, apiConfig).body

    override suspend fun <T> executeRequestForResponse(
        request: NetworkRequest<T>,
        apiConfig: ApiConfig,
    ): Response<T> =
        executeApiCallForResponse(request, apiConfig)

    override suspend fun <T> executeRequestForResponseNullable(
        request: NetworkRequest<T>,
        apiConfig: ApiConfig,
    ): Response<T> = executeApiCallForResponseNullable(request, apiConfig)

    /**
     * The wrapper also matches ClientRequestException against the custom code, because the client
     * may throw on a 4xx status before processResponseWithCustomError ever sees the response.
     */
    override suspend fun <T, E> executeRequestWithCustomError(
        request: NetworkRequestWithCustomError<T, E>,
        apiConfig: ApiConfig
    ): ResponseWithCustomError<T, E> =
        executeApiCallWithCustomError(
            responseSerializer = request.endpoint.responseSerializer,
            customError = request.customError,
        ) {
            httpClient
                .prepareRequest { createRequest(request, apiConfig) }
                .execute()
        }

    /**
     * The flow is cold: no request is sent until it is collected, and each collection executes a
     * new request.
     */
    override fun executeStreamingRequest(
        request: NetworkRequest<ByteArray>,
        apiConfig: ApiConfig
    ): Flow<StreamingResponse> {
        return executeStreamingApiCall(request = request, apiConfig = apiConfig)
    }

    private suspend fun <T> executeApiCallForResponse(
        request: NetworkRequest<T>,
        apiConfig: ApiConfig,
    ): Response<T> = executeApiCall(
        responseSerializer = request.endpoint.responseSerializer
    ) {
        httpClient
            .prepareRequest { createRequest(request, apiConfig) }
            .execute()
    }

    private suspend fun <T> executeApiCallForResponseNullable(
        request: NetworkRequest<T>,
        apiConfig: ApiConfig,
    ): Response<T> = executeApiCallNullable(
        responseSerializer = request.endpoint.responseSerializer
    ) {
        httpClient
            .prepareRequest { createRequest(request, apiConfig) }
            .execute()
    }

    private fun <T> executeStreamingApiCall(
        request: NetworkRequest<T>,
        apiConfig: ApiConfig,
    ): Flow<StreamingResponse> = flow {
        // execute with a block keeps the response open while the body is read, so chunks stream as
        // they arrive instead of being buffered first.
        httpClient
            .prepareRequest { createRequest(request, apiConfig) }
            .execute { response ->
                var collectorError: Throwable? = null
                // Exceptions thrown by the downstream collector inside emit are recorded in
                // collectorError, so the catch below can rethrow them unchanged instead of as the
                // ApiException that runThrowingApiException produces.
                try { runThrowingApiException {
                    val channel = response.bodyAsChannel()
                    // This is null when the server sends no Content-Length, and progress then
                    // stays 0f; with a length of 10000, the first 4096-byte packet gives 4096 /
                    // 10000 = 0.4096.
                    val streamedContentLength = response.contentLength()
                    if (channel.isClosedForRead) {
                        return@runThrowingApiException
                    }
                    // readRemaining suspends until up to 4096 bytes are available or the channel
                    // closes, so a packet can be shorter near the end.
                    var packet = channel.readRemaining(4096L)
                    while (true) {
                        // readBytes drains the whole packet, so this inner loop emits at most once
                        // per packet; an empty packet emits nothing.
                        while (!packet.endOfInput) {
                            try {
                                emit(
                                    StreamingResponse(
                                        chunk = packet.readBytes(),
                                        progress = streamedContentLength?.let { channel.totalBytesRead.toFloat() / it } ?: 0f
                                    )
                                )
                            } catch (th: Throwable) {
                                collectorError = th
                                throw th
                            }
                        }
                        // When the channel is closed, the last packet has already been emitted, so
                        // the loop ends here rather than reading again.
                        if (channel.isClosedForRead) {
                            return@runThrowingApiException
                        }
                        packet = channel.readRemaining(4096L)
                    }
                } } catch (e: ApiException) {
                    // A collector failure takes priority over the wrapped one, so callers see
                    // their own exception type.
                    throw collectorError ?: e
                }
            }
    }

    /**
     * The HTTP call runs inside the wrapper, so connection failures thrown by execute are
     * converted to ApiException along with decode errors.
     */
    private suspend fun <T> executeApiCall(
        responseSerializer: KSerializer<T>?,
        apiCall: suspend () -> HttpResponse,
    ): Response<T> = runThrowingApiException {
        processResponse(
            response = apiCall(),
            serializer = responseSerializer,
        )
    }

    private suspend fun <T> executeApiCallNullable(
        responseSerializer: KSerializer<T>?,
        apiCall: suspend () -> HttpResponse,
    ): Response<T> = runThrowingApiException {
        processResponseNullable(
            response = apiCall(),
            serializer = responseSerializer,
        )
    }

    private suspend fun <T, E> executeApiCallWithCustomError(
        responseSerializer: KSerializer<T>?,
        customError: CustomError<E>,
        apiCall: suspend () -> HttpResponse,
    ): ResponseWithCustomError<T, E> =
        runThrowingApiExceptionOrCustomError(customError) {
            processResponseWithCustomError(
                response = apiCall(),
                serializer = responseSerializer,
                customError = customError,
            )
        }


    /**
     * A block that already throws an ApiException passes through toApiException unchanged, so
     * nesting this wrapper does not double-wrap.
     */
    private suspend fun <T> runThrowingApiException(block: suspend () -> T): T {
        return try {
            block()
        } catch (th: Throwable) {
            throw th.toApiException()
        }
    }

    private suspend fun <T, E> runThrowingApiExceptionOrCustomError(
        customError: CustomError<E>,
        block: suspend () -> ResponseWithCustomError<T, E>,
    ): ResponseWithCustomError<T, E> {
        return try {
            block()
        } catch (th: Throwable) {
            // Only the configured status code becomes a custom error; every other thrown error,
            // including other 4xx codes, is mapped by toApiException.
            if (th is ClientRequestException && th.response.status.value == customError.responseCode) {
                ResponseWithCustomError(
                    status = th.response.toHttpStatus(),
                    headers = th.response.headers.toMap(),
                    error = json.decodeFromString(customError.errorSerializer, th.response.body<String?>() ?: "")

                )
            } else {
                throw th.toApiException()
            }
        }
    }

    /**
     * Turns any failure into an ApiException. CancellationException is rethrown, and IOException
     * becomes ApiIOException. Unexpected types are logged and wrapped as Unknown.
     */
    private suspend fun Throwable.toApiException(): ApiException = when (this) {
        is ApiException -> this
        is CancellationException -> throw this // a cancelled call's job ends cancelled, not with an error
        is ClientRequestException -> try {
            // toDefaultServerError throws when neither error shape decodes, and this turns that
            // case into Unknown.
            response.toDefaultServerError()
        } catch (e: SerializationException) {
            ApiException.Unknown(this)
        }
        is IOException -> ApiException.ApiIOException(this)
        else -> {
            Logger.e(this)
            ApiException.Unknown(this)
        }

    }

    private suspend fun <T> processResponse(
        response: HttpResponse,
        serializer: KSerializer<T>?,
    ): Response<T> {
        // getOrThrow rethrows a decode failure, which the calling wrapper then maps to Unknown.
        val body = processResponseBody(response, serializer).getOrThrow()
        return response.toApiManagerResponse(body)
    }

    //region - Expects

    private suspend fun <T, E> processResponseWithCustomError(
        response: HttpResponse,
        serializer: KSerializer<T>?,
        customError: CustomError<E>,
    ): ResponseWithCustomError<T, E> {
        // A success response goes through processResponseNullable, so an empty success body is
        // tolerated here too.
        if (response.status.isSuccess()) {
            val successfulResponse = processResponseNullable(
                response = response,
                serializer = serializer,
            )
            return ResponseWithCustomError(
                status = successfulResponse.status,
                headers = successfulResponse.headers,
                body = successfulResponse.body,
            )
        }

        // Handle custom error design
        if (response.status.value == customError.responseCode) {
            // The error body is decoded with the caller's errorSerializer, and this
            // ResponseWithCustomError carries an error instead of a body.
            return ResponseWithCustomError(
                status = response.toHttpStatus(),
                headers = response.headers.toMap(),
                error = json.decodeFromString(customError.errorSerializer, response.body<String?>() ?: "")
            )
        }

        // Handle default error design
        throw response.toDefaultServerError()
    }

    private suspend fun <T> processResponseNullable(
        response: HttpResponse,
        serializer: KSerializer<T>?,
    ): Response<T> {
        val bodyResult = processResponseBody(response, serializer)

        // processResponseBody throws directly for error statuses, so onFailure only ever sees
        // decode failures.
        val body: T? = bodyResult
            .onFailure { th ->
                println("[ALEX] - caught" + th.message)
                // A missing transformation, a String serializer or an empty body (EOF) yield a null body
                if (th is NoTransformationFoundException || serializer == String.serializer()) return@onFailure
                // The check matches on the message text, so any decode failure whose message
                // mentions EOF is treated as an empty body.
                if (th.message?.contains("EOF") == true) return@onFailure
                // Rethrown from onFailure, so it leaves this function and reaches the wrapper's
                // ApiException mapping.
                throw th
            }
            .getOrNull()


        // The interface keeps Response<T> for the nullable calls; the body is null when empty.
        @Suppress("UNCHECKED_CAST")
        return response.toApiManagerResponse(body) as Response<T>
    }

    /**
     * Error statuses throw instead of returning a failed Result, so callers cannot suppress them
     * with onFailure; only decoding is wrapped in runCatching.
     */
    private suspend fun <T> processResponseBody(
        response: HttpResponse,
        serializer: KSerializer<T>?,
    ): Result<T> {
        // Handle error
        if (!response.status.isSuccess()) {
            throw response.toDefaultServerError()
        }

        // Handle success
        if (serializer == null) {
            // A null serializer means no body is decoded, and the caller receives Unit as its T
            // without the body being read.
            return Result.success(Unit as T)
        }

        return runCatching {
            // The body is read in full as text before decoding, which consumes the response
            // stream.
            json.decodeFromString(serializer, response.body<String?>() ?: "")
        }
    }

    //endregion

    private suspend inline fun HttpResponse.toDefaultServerError(): ApiException.DefaultServerError {
        // The Simple error shape is tried first. A MissingFieldException or any other
        // SerializationException falls back to Compound. If Compound also fails, that exception
        // escapes this function.
        val bodyText = body<String?>() ?: ""
        // cause is null because this error is built from the response body, not from a caught
        // exception.
        return ApiException.DefaultServerError(
            cause = null,
            errorData = try {
                json.decodeFromString<DefaultServerErrorResponse.Simple>(bodyText)
            } catch (e: MissingFieldException) {
                // The missing-field message is logged before the Compound attempt, so a
                // Simple-shape mismatch leaves a trace even when Compound succeeds.
                e.message?.let { Logger.e(it) }
                json.decodeFromString<DefaultServerErrorResponse.Compound>(bodyText)
            } catch (e: SerializationException) {
                json.decodeFromString<DefaultServerErrorResponse.Compound>(bodyText)
            },
        )
    }
}
