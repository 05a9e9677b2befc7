/*
 * Pins, lists and unpins shared tickets over HTTP, using a POST, a GET and a PUT against one path.
 * Each method gets a token from platform.getUUID(), builds request options with the inherited
 * createRequest, sends through the shared HttpClient and wraps the result in a Response. Every
 * method maps outcomes the same way. A decoded body becomes a success, and a body with no matching
 * transformation becomes a success with a null value. A body that fails JSON conversion is reread
 * as an Error DTO. A ResponseException is read as a server error carrying its status. IOException
 * becomes an IO error, and any other exception becomes a CALL error.
 */
package com.selrevan.api

import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.PinTicketsResponse
import com.selrevan.dto.Ticket
import com.selrevan.tool.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.serialization.JsonConvertException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds no state of its own; the client, platform and logger are passed straight to BaseApiImpl
 * and used through its members.
 */
class SocialApiImpl(
    httpClient: HttpClient,
    platform: BSPlatform,
    logger: Logger
) : BaseApiImpl(httpClient, platform, logger), SocialApi {

    override suspend fun pinTickets(
        ticketUUIDs: List<String>
    ): Response<PinTicketsResponse> {
        // The token is fetched before the try, so a failure inside getUUID is not turned into an
        // error Response and reaches the caller.
        val token = platform.getUUID()
        try {
            // The request body is a map with one key, "ticketNumbers", holding the whole list, so
            // an empty list is still sent as an empty array.
            val request = createRequest(mapOf("ticketNumbers" to ticketUUIDs), null, null, token)
            val response = httpClient.post("$URL_SHARED_TICKETS", request)
            return try {
                // The body type is inferred from the declared return, so it is decoded as
                // PinTicketsResponse.
                Response.success(
                    value = response.body(),
                    headers = response.headers,
                    statusCode = response.status.value
                )
            } catch (e: NoTransformationFoundException) {
                // When no converter exists for the response, the call still counts as a success,
                // keeping the headers and status but with a null value.
                logger.e(e)
                Response.success(
                    value = null,
                    headers = response.headers,
                    statusCode = response.status.value
                )
            } catch (e: JsonConvertException) {
                // The body did not match the expected type, so read it as a server error
                val error: com.selrevan.dto.Error = response.body()
                // The error's message field is used both as the exception text and as
                // errorMessage, and its error field becomes errorCode.
                Response.error(
                    error = Exception(error.message),
                    statusCode = response.status.value,
                    errorMessage = error.message,
                    errorCode = error.error
                )
            }
        } catch (e: ResponseException) {
            // ResponseException carries the failed response, so its body and status can still be
            // read here.
            logger.e(e)
            // The error response's body is read as a server error with its status code. If that
            // body cannot be read, the call ends as an IO error.
            return try {
                val error: com.selrevan.dto.Error = e.response.body()
                Response.error(
                    error = Exception(error.message),
                    statusCode = e.response.status.value,
                    errorMessage = error.message,
                    errorCode = error.error
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown instead of reported so that coroutine cancellation
                // keeps propagating; the generic catch below would otherwise swallow it.
                throw e
            } catch (e: Exception) {
                logger.e(e)
                // An unreadable error body is reported as an IO error, not a CALL error.
                BaseApiImpl.Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            return BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(e)
            // Anything not matched above, including a failed reread of the error DTO inside the
            // success branch, ends here as a CALL error.
            return BaseApiImpl.Error.CALL.toResponse(e)
        }
    }

    override suspend fun getPinnedTickets(): Response<List<Ticket>> {
        // Two separate getUUID calls supply the path id and the token, so they are not guaranteed
        // to be the same value.
        val globalId = platform.getUUID()
        val token = platform.getUUID()

        try {
            val request = createRequest(null, null, null, token)
            // The id is appended only when it is non-null and not blank after trimming, and the
            // untrimmed value is what gets appended. For example, "abc" gives
            // "/api/tickets/shared/abc", while "  " or null gives "/api/tickets/shared".
            val response = httpClient.get(URL_SHARED_TICKETS + globalId?.takeIf { it.trim().isNotEmpty() }?.let { "/$globalId" }.orEmpty(), request)
            return try {
                Response.success(
                    value = response.body(),
                    headers = response.headers,
                    statusCode = response.status.value
                )
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                Response.success(
                    value = null,
                    headers = response.headers,
                    statusCode = response.status.value
                )
            } catch (e: JsonConvertException) {
                // The body did not match the expected type, so read it as a server error
                val error: com.selrevan.dto.Error = response.body()
                Response.error(
                    error = Exception(error.message),
                    statusCode = response.status.value,
                    errorMessage = error.message,
                    errorCode = error.error
                )
            }
        } catch (e: ResponseException) {
            logger.e(e)
            return try {
                // As in pinTickets, a rejected status is turned into a server error built from the
                // response body.
                val error: com.selrevan.dto.Error = e.response.body()
                Response.error(
                    error = Exception(error.message),
                    statusCode = e.response.status.value,
                    errorMessage = error.message,
                    errorCode = error.error
                )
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

    /**
     * The result is typed as Any, so any decodable body counts as success.
     */
    override suspend fun unpinTicket(
        ticketUUID: String
    ): Response<Any> {
        val token = platform.getUUID()
        try {
            val request = createRequest(null, null, null, token)
            // A ticketUUID that is blank after trimming sends the PUT to the bare collection path.
            // Otherwise "/" and the original value are appended, so "t1" gives
            // "/api/tickets/shared/t1".
            val response = httpClient.put(URL_SHARED_TICKETS + ticketUUID.trim().takeIf { it.isNotEmpty() }?.let { "/$ticketUUID" }.orEmpty(), request)
            return try {
                Response.success(
                    value = response.body(),
                    headers = response.headers,
                    statusCode = response.status.value
                )
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                Response.success(
                    value = null,
                    headers = response.headers,
                    statusCode = response.status.value
                )
            } catch (e: JsonConvertException) {
                // The body did not match the expected type, so read it as a server error
                val error: com.selrevan.dto.Error = response.body()
                Response.error(
                    error = Exception(error.message),
                    statusCode = response.status.value,
                    errorMessage = error.message,
                    errorCode = error.error
                )
            }
        } catch (e: ResponseException) {
            logger.e(e)
            return try {
                val error: com.selrevan.dto.Error = e.response.body()
                Response.error(
                    error = Exception(error.message),
                    statusCode = e.response.status.value,
                    errorMessage = error.message,
                    errorCode = error.error
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e(e)
                // Failing to read the error body here, too, yields an IO error.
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

    companion object {
        /**
         * A relative path; every request goes to this path or to one extra segment under it.
         */
        const val URL_SHARED_TICKETS = "/api/tickets/shared"
    }

}
