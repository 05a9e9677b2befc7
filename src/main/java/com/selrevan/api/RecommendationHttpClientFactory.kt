/*
 * Builds a Ktor HttpClient for the recommendations service: shared base setup, then per-request
 * defaults that pick the host from the platform's data source and attach identity, build and app
 * headers. The Authorization header is added only while the platform holds a non-blank JWE token.
 */
package com.selrevan.api

import com.selrevan.base.BSDataSourceType
import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseHttpFactory
import com.selrevan.core.domain.tools.PlatformInfo
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.headers
import org.koin.core.component.KoinComponent

class RecommendationHttpClientFactory(
    private val platform: BSPlatform,
    private val platformInfo: PlatformInfo,
) : KoinComponent {

    /**
     * Each call returns a new client, which the caller owns and must close when done.
     */
    fun getClient(): HttpClient = HttpClient {
        BaseHttpFactory.setBaseProperties(this, platform)

        // Ktor runs the defaultRequest block for every request, so host, UUID and token are read
        // fresh each time, and a token set after the client is built still takes effect.
        defaultRequest {
            url {
                host = getBaseUrl()
            }
            headers {
                // One UUID value is sent as both the request ID and the transaction ID.
                val uuid = platform.getUUID()

                append(HEADER_KEY_REQUEST_ID, uuid)
                append(HEADER_KEY_TRANSACTION_ID, uuid)
                append(HEADER_KEY_PLATFORM, platform.name)
                append(HEADER_KEY_APP_BUILD, platform.buildVersion)
                append(HEADER_KEY_APP_ID, platform.appId)
                // A blank token is skipped, so such requests carry no Authorization header at all.
                if (platform.getJWEToken().isNotBlank()) append(HEADER_KEY_AUTH, platform.getJWEToken())    // JWE
                append("X-App-Platform", platformInfo.xPlatform)
                append("X-App-Version", platformInfo.buildVersionName)
            }
        }
    }

    private fun getBaseUrl(): String {
        // Only PROD selects the production host; UAT and every other data source fall through to
        // the staging host.
        return when (platform.dataSourceType) {
            BSDataSourceType.PROD -> BASE_URL_PROD
            else -> BASE_URL_UAT
        }
    }

    companion object {
        const val BASE_URL_PROD = "recommendations-api.bookmaker.example"
        const val BASE_URL_UAT = "recommendations-api.staging.bookmaker.example"

        const val HEADER_KEY_REQUEST_ID = "X-Request-UUID"
        const val HEADER_KEY_TRANSACTION_ID = "X-Transaction-UUID"
        const val HEADER_KEY_PLATFORM = "X-Platform"
        const val HEADER_KEY_APP_BUILD = "X-App-Build"
        const val HEADER_KEY_APP_ID = "X-App-ID"
        const val HEADER_KEY_AUTH = "Authorization"
    }
}
