/*
 * Builds Ktor HTTP clients for the social API host with the shared base setup, an optional token
 * and the platform and app id headers.
 */
package com.selrevan.api

import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseHttpFactory
import com.selrevan.core.domain.model.configuration.valueObject.StandardLinkType
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.headers

/**
 * Client of the social API host (shared tickets), authorized by the client's token.
 */
class SocialHttpClientFactory(
    private val platform: BSPlatform,
) {

    /**
     * Each call builds a new HttpClient.
     */
    fun getClient(): HttpClient = HttpClient {
        BaseHttpFactory.setBaseProperties(this, platform)
        defaultRequest {
            host = StandardLinkType.SocialApi.default
            headers {
                // The token is read per request, so a token obtained after the client was built is
                // still sent.
                val token = platform.getJWEToken()
                // A blank token adds no Authorization header at all, so the request goes out
                // without an empty one.
                if (token.isNotBlank()) append(StorageHttpClientFactory.HEADER_KEY_AUTH, token)
                append(StorageHttpClientFactory.HEADER_KEY_PLATFORM, platform.name)
                append(StorageHttpClientFactory.HEADER_KEY_APP_ID, platform.appId)
            }
        }
    }
}
