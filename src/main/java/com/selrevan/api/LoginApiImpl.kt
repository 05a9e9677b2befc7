/*
 * Sends login, token-refresh and keep-alive requests over Ktor and turns every outcome into a
 * Response, so callers get results instead of exceptions. loginUser and refreshToken work the same
 * way. Each builds a request from its body and a fresh platform UUID, POSTs it, decodes a
 * LoginResponse, and reads the body as an API Error if that decoding fails. Transport and other
 * failures are logged and mapped to IO or CALL error responses. Coroutine cancellation is
 * rethrown. getKeepAlive instead returns a cold Flow that emits a progress item and then one
 * success or error item per collection.
 */
package com.selrevan.api

import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.KeepAliveRequest
import com.selrevan.dto.KeepAliveResult
import com.selrevan.dto.LoginData
import com.selrevan.dto.LoginResponse
import com.selrevan.dto.RefreshData
import com.selrevan.tool.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.JsonConvertException
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlin.coroutines.cancellation.CancellationException

/**
 * Implementation of the login API interface for making HTTP requests related to a user login.
 */
public class LoginApiImpl(
    platform: BSPlatform,
    httpClient: HttpClient,
    private val mapiHttpClientFactory: MapiHttpClientFactory,
    logger: Logger,
) : BaseApiImpl(httpClient, platform, logger), LoginApi {

    /**
     * Paths are relative, so they are resolved against whatever base the injected HttpClient is
     * set up with; CHAR_SLASH is the single path used by the keep-alive call.
     */
    public companion object {
        public const val URL_LOGIN: String = "/mobile/v1/auth/login"
        public const val URL_REFRESH: String = "/mobile/v1/auth/refresh"

        public const val CHAR_SLASH: String = "/"
    }

    public override suspend fun loginUser(requestBody: LoginData): Response<LoginResponse> {
        // httpCall is fixed to POST, so only the POST branch of the when below runs; the other
        // branches exist because a when used as an expression must cover every HTTPCall value.
        val httpCall = BaseApiImpl.HTTPCall.POST
        val uuid = platform.getUUID()

        try {
            // The value from createRequest is invoked inside each builder block, so whichever
            // method branch runs gets the same body and UUID applied.
            val request = createRequest(requestBody, null, null, uuid)

            val keyValueRequest: HttpResponse = when (httpCall) {
                BaseApiImpl.HTTPCall.GET -> httpClient.get(URL_LOGIN) { request() }
                BaseApiImpl.HTTPCall.POST -> httpClient.post(URL_LOGIN) { request() }
                BaseApiImpl.HTTPCall.DELETE -> httpClient.delete(URL_LOGIN) { request() }
                BaseApiImpl.HTTPCall.PUT -> httpClient.put(URL_LOGIN) { request() }
            }

            // This inner try only covers decoding the body, so conversion problems get their own
            // results while network failures reach the outer catches.
            try {
                return Response.success(
                    keyValueRequest.body<LoginResponse>(),
                    keyValueRequest.headers,
                    keyValueRequest.status.value,
                )
            } catch (e: NoTransformationFoundException) {
                // The body could not be converted; report success without data
                logger.e(e)
                // NoTransformationFoundException means no converter matched the response, so the
                // call counts as successful with null data but keeps the real headers and status.
                return Response.success(null, keyValueRequest.headers, keyValueRequest.status.value)
            } catch (e: JsonConvertException) {
                // The body is not a LoginResponse; read it as an API error instead
                val error = keyValueRequest.body<com.selrevan.dto.Error>()
                // The body is read a second time as Error; if that read also fails, the exception
                // leaves this block and is handled by the outer catches, most likely ending as a
                // CALL error.
                return Response.error(
                    Exception(error.message),
                    keyValueRequest.status.value,
                    error.message,
                    error.error,
                )
            }
        } catch (e: ResponseException) {
            // ResponseException carries the failed HttpResponse, so its status code and error body
            // can still be returned to the caller.
            logger.e(e)
            return try {
                // When Ktor throws ResponseException for a non-success status, the error body is
                // read as an API Error and returned as an error with the status code.
                val error = e.response.body<com.selrevan.dto.Error>()
                Response.error(Exception(error.message), e.response.status.value, error.message, error.error)
            } catch (e: CancellationException) {
                // Cancellation must be rethrown before the generic Exception catch, otherwise a
                // cancelled coroutine would be reported as an IO error and keep running.
                throw e
            } catch (e: Exception) {
                logger.e(e)
                // If the error body itself cannot be read, the result falls back to a generic IO
                // error built from the decoding exception.
                BaseApiImpl.Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            return BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            // This catch must stay ahead of the Exception catch below for the same reason as the
            // one inside the ResponseException branch.
            throw e
        } catch (e: Exception) {
            logger.e(e)
            // Anything not matched above, including a failed second read of an error body, becomes
            // a CALL error.
            return BaseApiImpl.Error.CALL.toResponse(e)
        }
    }

    /**
     * Follows exactly the same steps and error mapping as loginUser, but sends RefreshData to
     * URL_REFRESH.
     */
    public override suspend fun refreshToken(requestBody: RefreshData): Response<LoginResponse> {
        val httpCall = BaseApiImpl.HTTPCall.POST
        val uuid = platform.getUUID()

        try {
            val request = createRequest(requestBody, null, null, uuid)

            val keyValueRequest: HttpResponse = when (httpCall) {
                BaseApiImpl.HTTPCall.GET -> httpClient.get(URL_REFRESH) { request() }
                BaseApiImpl.HTTPCall.POST -> httpClient.post(URL_REFRESH) { request() }
                BaseApiImpl.HTTPCall.DELETE -> httpClient.delete(URL_REFRESH) { request() }
                BaseApiImpl.HTTPCall.PUT -> httpClient.put(URL_REFRESH) { request() }
            }

            try {
                return Response.success(
                    keyValueRequest.body<LoginResponse>(),
                    keyValueRequest.headers,
                    keyValueRequest.status.value,
                )
            } catch (e: NoTransformationFoundException) {
                // The body could not be converted; report success without data
                logger.e(e)
                return Response.success(null, keyValueRequest.headers, keyValueRequest.status.value)
            } catch (e: JsonConvertException) {
                // The body is not a LoginResponse; read it as an API error instead
                val error = keyValueRequest.body<com.selrevan.dto.Error>()
                return Response.error(
                    Exception(error.message),
                    keyValueRequest.status.value,
                    error.message,
                    error.error,
                )
            }
        } catch (e: ResponseException) {
            logger.e(e)
            return try {
                val error = e.response.body<com.selrevan.dto.Error>()
                Response.error(Exception(error.message), e.response.status.value, error.message, error.error)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e(e)
                BaseApiImpl.Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            return BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(e)
            return BaseApiImpl.Error.CALL.toResponse(e)
        }
    }

    public override fun getKeepAlive(): Flow<Response<JsonRpcResponse<KeepAliveResult>>> {
        val httpCall = BaseApiImpl.HTTPCall.POST
        // The JSON-RPC body is built once when getKeepAlive is called, not on each collection. It
        // names the method "communicator.client" and its params are KeepAliveRequest(Unit) encoded
        // as a JSON element.
        val requestBody: JsonRpcRequest = mapiHttpClientFactory.getBodyRpc(
            "communicator.client",
            Json.encodeToJsonElement(KeepAliveRequest(Unit)),
        )
        val body: Any? = requestBody
        return flow<Response<JsonRpcResponse<KeepAliveResult>>> {
            // Every collection first emits a progress item tagged with a new UUID, before any
            // network work starts.
            emit(Response.progress(platform.getUUID()))

            var response: JsonRpcResponse<KeepAliveResult>? = null

            // The first lambda performs the request and emits success; the second turns an error
            // reported by requestAndCatch into an error item.
            httpClient.requestAndCatch(
                { client ->
                    val resp: HttpResponse = when (httpCall) {
                        BaseApiImpl.HTTPCall.GET -> client.get(CHAR_SLASH) {
                            contentType(ContentType.Application.Json)
                        }
                        BaseApiImpl.HTTPCall.POST -> client.post(CHAR_SLASH) {
                            contentType(ContentType.Application.Json)
                            // requestBody has a non-null type, so this check always passes and the
                            // JSON-RPC body is always sent.
                            if (body != null) setBody<Any>(body)
                        }
                        BaseApiImpl.HTTPCall.DELETE -> client.delete(CHAR_SLASH) {
                            contentType(ContentType.Application.Json)
                            if (body != null) setBody<Any>(body)
                        }
                        BaseApiImpl.HTTPCall.PUT -> client.put(CHAR_SLASH) {
                            contentType(ContentType.Application.Json)
                            if (body != null) setBody<Any>(body)
                        }
                    }

                    // The whole JSON-RPC envelope is decoded. Any result or error fields inside it
                    // are passed to the caller unchecked, still wrapped in a success Response.
                    response = resp.body<JsonRpcResponse<KeepAliveResult>>()

                    // emit runs inside the flow builder's own coroutine, which keeps the flow's
                    // context rules intact.
                    emit(Response.success(response))
                },
                { e -> emit(Response.error(e)) },
            )
        }.catch { emit(Response.error(it, errorMessage = "There is an error in BaseApiImpl flow")) }
    }

}
