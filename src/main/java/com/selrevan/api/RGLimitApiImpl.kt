/*
 * Sends four POST requests for the RGLimitApi interface and turns what happens during each call
 * into a Response value instead of an exception. Coroutine cancellation is the one failure inside
 * a call that is rethrown. Every method follows the same path: it takes a UUID from the platform,
 * builds the request with createRequest, posts to its own path, then decodes the body into its
 * DTO. Failures are logged and mapped by kind. Decoding problems are read from the received
 * response, non-success statuses from the exception's response, and I/O failures and anything else
 * become the two BaseApiImpl.Error kinds.
 */
package com.selrevan.api

import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.Empty
import com.selrevan.dto.RGLimitsBlockResponse
import com.selrevan.dto.RGLimitsGetResponse
import com.selrevan.dto.RGLimitsRequest
import com.selrevan.dto.RGLimitsSetRequest
import com.selrevan.tool.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.serialization.JsonConvertException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * The httpClient, platform and logger used in the methods are inherited members, because these
 * constructor parameters are not declared as properties and are only forwarded to BaseApiImpl.
 */
class RGLimitApiImpl(
    httpClient: HttpClient,
    platform: BSPlatform,
    logger: Logger,
) : BaseApiImpl(
    httpClient = httpClient,
    platform = platform,
    logger = logger,
), RGLimitApi {
    /**
     * These are relative endpoint paths, and each one is used by exactly one method, in all four
     * of its when branches.
     */
    companion object {
        const val URL_RG_GET_LIMITS = "/mobile/v1/client/get-rg-limits"
        const val URL_RG_SET_LIMITS = "/mobile/v1/client/set-rg-limits"
        const val URL_RG_FREEZE_ACCOUNT = "/mobile/v1/client/rg-freeze-account"
        const val URL_RG_EXCLUDE_SELF = "/mobile/v1/client/rg-exclude-self"
    }

    /**
     * Posts the shared RGLimitsRequest.Body and decodes an RGLimitsGetResponse. Unlike
     * setRGLimits, it answers a ResponseException by reading that response's body as
     * RGLimitsGetResponse and returning success.
     */
    override suspend fun getRGLimits(): Response<RGLimitsGetResponse> {
        // This value picks the branch of the when below. With POST only the post branch runs, so
        // changing this value is what switches the HTTP verb.
        val call = HTTPCall.POST
        val body = RGLimitsRequest.Body
        // This is read before the try, so an exception from getUUID reaches the caller instead of
        // becoming an error Response.
        val uuid = platform.getUUID()
        return try {
            val function = createRequest(body, null, null, uuid)
            val response = when (call) {
                HTTPCall.GET -> httpClient.get(URL_RG_GET_LIMITS, function)
                HTTPCall.POST -> httpClient.post(URL_RG_GET_LIMITS, function)
                HTTPCall.DELETE -> httpClient.delete(URL_RG_GET_LIMITS, function)
                HTTPCall.PUT -> httpClient.put(URL_RG_GET_LIMITS, function)
            }
            // This inner try keeps decoding failures of a response that did arrive apart from
            // transport failures, which the outer catch clauses handle.
            try {
                Response.success(
                    response.body<RGLimitsGetResponse>(),
                    response.headers,
                    response.status.value
                )
            } catch (e: NoTransformationFoundException) {
                // No body to convert: report success without data
                logger.e(e)
                Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // Body is not the expected type: read it as a server error
                val error = response.body<com.selrevan.dto.Error>()
                // If reading the body as Error also throws, that exception leaves this inner try
                // and is mapped by the outer catch clauses.
                Response.error(Exception(error.message), response.status.value, error.message, error.error)
            }
        } catch (e: ResponseException) {
            // Ktor throws ResponseException for a non-success status when response validation is
            // enabled on the client. The body is then still tried as the normal result type.
            logger.e(e)
            try {
                // This single-argument success carries no headers or status code, unlike the
                // success built on the normal path.
                Response.success(e.response.body<RGLimitsGetResponse>())
            } catch (e: CancellationException) {
                // This is rethrown before the generic catch so that coroutine cancellation keeps
                // propagating instead of turning into an IO error Response.
                throw e
            } catch (e: Exception) {
                logger.e(e)
                // When the error response's body cannot be decoded, the result is reported as an
                // IO error, not a CALL error.
                BaseApiImpl.Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            // This clause must stay above catch (e: Exception), which would otherwise swallow the
            // cancellation.
            throw e
        } catch (e: Exception) {
            logger.e(e)
            // Anything not caught above ends here as a CALL error, for example a
            // JsonConvertException thrown while reading an Error body in the inner catch.
            BaseApiImpl.Error.CALL.toResponse(e)
        }
    }

    /**
     * Expects Empty on success. On a ResponseException it decodes the body as the server's Error
     * and returns Response.error with that response's status code, message and error field.
     */
    override suspend fun setRGLimits(
        request: RGLimitsSetRequest,
    ): Response<Empty> {
        // Unlike the other three methods, this one sends the caller's request instead of the
        // shared RGLimitsRequest.Body.
        val call = HTTPCall.POST
        val uuid = platform.getUUID()
        return try {
            val function = createRequest(request, null, null, uuid)
            val response = when (call) {
                HTTPCall.GET -> httpClient.get(URL_RG_SET_LIMITS, function)
                HTTPCall.POST -> httpClient.post(URL_RG_SET_LIMITS, function)
                HTTPCall.DELETE -> httpClient.delete(URL_RG_SET_LIMITS, function)
                HTTPCall.PUT -> httpClient.put(URL_RG_SET_LIMITS, function)
            }
            try {
                Response.success(
                    response.body<Empty>(),
                    response.headers,
                    response.status.value
                )
            } catch (e: NoTransformationFoundException) {
                // No body to convert: report success without data
                logger.e(e)
                Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // Body is not the expected type: read it as a server error
                val error = response.body<com.selrevan.dto.Error>()
                Response.error(Exception(error.message), response.status.value, error.message, error.error)
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // Here a non-success status is read as an Error DTO, where the other three methods
                // read the same situation as a successful result of their own type.
                val error = e.response.body<com.selrevan.dto.Error>()
                Response.error(Exception(error.message), e.response.status.value, error.message, error.error)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e(e)
                // A non-success response whose body does not decode as Error becomes an IO error.
                BaseApiImpl.Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(e)
            BaseApiImpl.Error.CALL.toResponse(e)
        }
    }

    /**
     * Posts the shared body to the freeze path. Its handling matches getRGLimits except that the
     * expected DTO is RGLimitsBlockResponse.
     */
    override suspend fun setRGFreezeAccount(): Response<RGLimitsBlockResponse> {
        val call = HTTPCall.POST
        val body = RGLimitsRequest.Body
        val uuid = platform.getUUID()
        return try {
            val function = createRequest(body, null, null, uuid)
            val response = when (call) {
                HTTPCall.GET -> httpClient.get(URL_RG_FREEZE_ACCOUNT, function)
                HTTPCall.POST -> httpClient.post(URL_RG_FREEZE_ACCOUNT, function)
                HTTPCall.DELETE -> httpClient.delete(URL_RG_FREEZE_ACCOUNT, function)
                HTTPCall.PUT -> httpClient.put(URL_RG_FREEZE_ACCOUNT, function)
            }
            try {
                Response.success(
                    response.body<RGLimitsBlockResponse>(),
                    response.headers,
                    response.status.value
                )
            } catch (e: NoTransformationFoundException) {
                // No body to convert: report success without data
                logger.e(e)
                Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // Body is not the expected type: read it as a server error
                val error = response.body<com.selrevan.dto.Error>()
                Response.error(Exception(error.message), response.status.value, error.message, error.error)
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // A non-success status whose body still decodes as RGLimitsBlockResponse is
                // returned as success without headers or status.
                Response.success(e.response.body<RGLimitsBlockResponse>())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e(e)
                BaseApiImpl.Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(e)
            BaseApiImpl.Error.CALL.toResponse(e)
        }
    }

    /**
     * Follows the same flow and uses the same DTO as setRGFreezeAccount, but posts to the
     * exclude-self path.
     */
    override suspend fun setRGExcludeSelf(): Response<RGLimitsBlockResponse> {
        val call = HTTPCall.POST
        val body = RGLimitsRequest.Body
        val uuid = platform.getUUID()
        return try {
            val function = createRequest(body, null, null, uuid)
            val response = when (call) {
                HTTPCall.GET -> httpClient.get(URL_RG_EXCLUDE_SELF, function)
                HTTPCall.POST -> httpClient.post(URL_RG_EXCLUDE_SELF, function)
                HTTPCall.DELETE -> httpClient.delete(URL_RG_EXCLUDE_SELF, function)
                HTTPCall.PUT -> httpClient.put(URL_RG_EXCLUDE_SELF, function)
            }
            try {
                Response.success(
                    response.body<RGLimitsBlockResponse>(),
                    response.headers,
                    response.status.value
                )
            } catch (e: NoTransformationFoundException) {
                // No body to convert: report success without data
                logger.e(e)
                Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // Body is not the expected type: read it as a server error
                val error = response.body<com.selrevan.dto.Error>()
                Response.error(Exception(error.message), response.status.value, error.message, error.error)
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // As in setRGFreezeAccount, a non-success body that decodes as
                // RGLimitsBlockResponse is reported as success, and the status code that caused
                // the exception is lost.
                Response.success(e.response.body<RGLimitsBlockResponse>())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e(e)
                BaseApiImpl.Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            // Cancellation passes through unchanged so that the calling coroutine scope can stop.
            throw e
        } catch (e: Exception) {
            logger.e(e)
            // Failures that are neither Ktor response errors, I/O errors nor cancellation, such as
            // a failed fallback Error decode, are returned as a CALL error.
            BaseApiImpl.Error.CALL.toResponse(e)
        }
    }
}
