/*
 * Sends typed HTTP calls to a fixed set of remote endpoints and wraps every outcome in a Response.
 * Each public method prepares headers or a body, then hands request a lambda that produces the
 * builder block. request maps the call kind to a Ktor method, runs it through execute and decodes
 * the body to the requested type. Failures become error responses instead of thrown exceptions,
 * except coroutine cancellation. The platform supplies the JWE token, the value from getUUID and
 * the data source that picks the staging URL.
 */
package com.selrevan.api

import com.selrevan.base.BSDataSourceType
import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.AppsFlyerClientsRequest
import com.selrevan.dto.CloudTrackingRequest
import com.selrevan.dto.CloudTrackingResponse
import com.selrevan.dto.Empty
import com.selrevan.dto.LinkedLivePrem
import com.selrevan.dto.NowResponse
import com.selrevan.entity.BSBonusTurnover
import com.selrevan.tool.Logger

import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.serialization.JsonConvertException

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

internal class RawApiImpl(
    httpClient: HttpClient,
    platform: BSPlatform,
    logger: Logger
) : BaseApiImpl(httpClient, platform, logger), RawApi {

    /**
     * The URL is set first and the method last, so a method set inside configure is overwritten by
     * the one passed in. The statement runs on the shared httpClient.
     */
    private suspend fun execute(method: HttpMethod, endpoint: String, configure: HttpRequestBuilder.() -> Unit): HttpResponse {
        return HttpRequestBuilder().let { requestBuilder ->
            requestBuilder.url(endpoint)
            configure(requestBuilder)
            requestBuilder.method = method
            HttpStatement(requestBuilder, httpClient).execute()
        }
    }

    /**
     * The function is inline with a reified G so that body<G>() can choose a deserializer for the
     * concrete type, including generic ones such as List. createFunction is invoked once per call
     * to get the builder block.
     */
    private suspend inline fun <reified G> request(call: HTTPCall, endpoint: String, noinline createFunction: () -> (HttpRequestBuilder.() -> Unit)): Response<G> = try {
        val f = createFunction()
        val method = when (call) {
            HTTPCall.GET -> HttpMethod.Get
            HTTPCall.POST -> HttpMethod.Post
            HTTPCall.DELETE -> HttpMethod.Delete
            HTTPCall.PUT -> HttpMethod.Put
        }
        execute(method, endpoint, f).let { response ->
            try {
                Response.success(response.body<G>(), response.headers, response.status.value)
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                Response.success<G>(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // The body did not match the expected type, so it is read as an error payload
                with(response.body<com.selrevan.dto.Error>()) {
                    Response.error(Exception(message), response.status.value, message, error)
                }
            }
        }
    } catch (e: ResponseException) {
        logger.e(e)
        try {
            Response.success(e.response.body<G>())
        } catch (bodyException: Exception) {
            logger.e(bodyException)
            Error.IO.toResponse(bodyException)
        }
    } catch (e: IOException) {
        logger.e(e)
        Error.IO.toResponse(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        logger.e(e)
        Error.CALL.toResponse(e)
    }

    override suspend fun getBonusTurnOver(): Response<BSBonusTurnover> {
        // This is the only call here that sends the JWE token as a header. The others send no
        // headers.
        val headers = mapOf(HEADER_BONUS_TURNOVER_X_TOKEN to platform.getJWEToken())
        return request<BSBonusTurnover>(HTTPCall.GET, URL_BONUS_TURNOVER) { createRequest(null, null, headers, platform.getUUID()) }
    }

    override suspend fun appsflyerClients(appsFlyerId: String): Response<Empty> {
        // Only the UAT data source uses the staging URL. Every other source posts to production.
        val appsFlyerClientsUrl = if (platform.dataSourceType == BSDataSourceType.UAT) URL_APPSFLYER_CLIENTS_STAGING else URL_APPSFLYER_CLIENTS
        val body = AppsFlyerClientsRequest(
            token = platform.getJWEToken(),
            appsflyerId = appsFlyerId,
            branch = platform.name,
        )
        return request<Empty>(HTTPCall.POST, "$appsFlyerClientsUrl") {
            createRequest(body, null, null, platform.getUUID())
        }
    }

    override suspend fun now(): Response<NowResponse> = request<NowResponse>(HTTPCall.GET, URL_NOW) {
        createRequest(null, null, null, platform.getUUID())
    }

    override suspend fun linkedMatches(): Response<List<LinkedLivePrem.LivePremId>> = request<List<LinkedLivePrem.LivePremId>>(HTTPCall.GET, URL_LINKED_PREMATCH_LIVE) {
        createRequest(null, null, null, platform.getUUID())
    }

    override suspend fun cloudTracking(cloudTrackingRequest: CloudTrackingRequest): Response<CloudTrackingResponse> {
        return request<CloudTrackingResponse>(HTTPCall.POST, URL_TRACK_CLOUD_EVENT) {
            createRequest(cloudTrackingRequest, null, null, platform.getUUID())
        }
    }

    /**
     * Each URL is absolute and is passed unchanged to url() in execute.
     */
    companion object {
        const val HEADER_BONUS_TURNOVER_X_TOKEN: String = "x-token"
        const val URL_BONUS_TURNOVER: String = "https://bonus-wagering.betting.example/public/clients/turnover-left"
        const val URL_APPSFLYER_CLIENTS: String = "https://events.betting.example/api/appsflyer_clients"
        const val URL_APPSFLYER_CLIENTS_STAGING: String = "https://events.staging.betting.example/api/appsflyer_clients"
        const val URL_NOW: String = "https://api.betting.example/_now"
        const val URL_LINKED_PREMATCH_LIVE: String = "https://misc.betting.example/compare_sports_all/json/events.json"
        const val URL_TRACK_CLOUD_EVENT: String = "https://tracking.betting.example/events"
    }
}
