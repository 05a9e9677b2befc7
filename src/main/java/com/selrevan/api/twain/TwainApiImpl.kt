/*
 * Fetches a token by sending one request to the token endpoint and turning the outcome into a
 * Response instead of throwing. getToken builds the request setup through the inherited
 * createRequest using the platform UUID, executes it with the inherited httpClient, then reads the
 * body as TwainGetResponse. A body that fails JSON conversion is read again as the API's error
 * type, and a body with no converter gives a success with no payload. Exceptions from the client
 * are logged and mapped by kind: HTTP response errors, I/O failures and other exceptions each have
 * their own branch.
 */
package com.selrevan.api.twain

import com.selrevan.api.Response
import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.twain.TwainGetResponse
import com.selrevan.tool.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import io.ktor.serialization.JsonConvertException
import java.io.IOException

internal class TwainApiImpl(
    httpClient: HttpClient, platform: BSPlatform, logger: Logger
) : BaseApiImpl(httpClient, platform, logger), TwainApi {

    companion object {
        const val URL_TWAIN_TOKEN = "/twain-auth/v1/token"
    }

    override suspend fun getToken(): Response<TwainGetResponse> {
        val call = HTTPCall.POST
        val uuid = platform.getUUID()
        try {
            // Only the UUID is passed, with the first three arguments null; the returned setup
            // runs after the URL is set and before the method is assigned, so the method chosen in
            // each branch overrides any method the setup sets.
            val function = createRequest(null, null, null, uuid)
            val result: HttpResponse = when (call) {
                HTTPCall.GET -> HttpStatement(HttpRequestBuilder().apply {
                    url(URL_TWAIN_TOKEN)
                    function(this)
                    method = HttpMethod.Get
                }, httpClient).execute()
                HTTPCall.POST -> HttpStatement(HttpRequestBuilder().apply {
                    url(URL_TWAIN_TOKEN)
                    function(this)
                    method = HttpMethod.Post
                }, httpClient).execute()
                HTTPCall.DELETE -> HttpStatement(HttpRequestBuilder().apply {
                    url(URL_TWAIN_TOKEN)
                    function(this)
                    method = HttpMethod.Delete
                }, httpClient).execute()
                HTTPCall.PUT -> HttpStatement(HttpRequestBuilder().apply {
                    url(URL_TWAIN_TOKEN)
                    function(this)
                    method = HttpMethod.Put
                }, httpClient).execute()
            }
            try {
                return Response.success(
                    result.body(), result.headers, result.status.value
                )
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                return Response.success(
                    null, result.headers, result.status.value
                )
            } catch (e: JsonConvertException) {
                // The body did not match the token type; read it as the API's error payload instead
                val er = result.body<com.selrevan.dto.Error>()
                return Response.error(
                    Exception(er.message), result.status.value, er.message, er.error
                )
            }
        } catch (e: ResponseException) {
            logger.e(e)
            return try {
                // A response error thrown by the client is still read as a token, and if that read
                // fails it is reported as an IO error.
                Response.success(e.response.body<TwainGetResponse>())
            } catch (ex: Exception) {
                logger.e(ex)
                BaseApiImpl.Error.IO.toResponse(ex)
            }
        } catch (e: IOException) {
            logger.e(e)
            return BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: Exception) {
            logger.e(e)
            return BaseApiImpl.Error.CALL.toResponse(e)
        }
    }
}
