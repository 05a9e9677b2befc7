/*
 * Sends registration requests through the client held by the base class, using relative paths so
 * the host comes from that client's default request settings.
 */
package com.selrevan.api

import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseApiImpl
import com.selrevan.tool.Logger
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse

class RegistrationApiImpl(
    httpClient: HttpClient,
    platform: BSPlatform,
    logger: Logger,
) : BaseApiImpl(httpClient, platform, logger), RegistrationApi {

    override suspend fun checkGeolocation(): HttpResponse {
        // With VERSION as v1, the path is /web/v1/registration/geolocation.
        return httpClient.get("/web/$VERSION/registration/geolocation")
    }

    companion object {
        const val VERSION = "v1"
    }

}
