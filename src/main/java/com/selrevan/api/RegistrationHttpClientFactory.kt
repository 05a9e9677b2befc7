/*
 * Builds a Ktor HttpClient for the registration service, set up like the recommendations one but
 * without an auth header or the app platform and version headers. The host follows the platform's
 * data source, and MOCK has no host.
 */
package com.selrevan.api

import com.selrevan.base.BSDataSourceType
import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseHttpFactory
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.headers
import org.koin.core.component.KoinComponent

class RegistrationHttpClientFactory(
    private val platform: BSPlatform,
) : KoinComponent {

    /**
     * Returns a new client on each call, and the caller must close it.
     */
    fun getClient(): HttpClient =
        HttpClient {
            BaseHttpFactory.setBaseProperties(this, platform)

            // This block runs per request, so an unsupported data source fails on the first
            // request, not when the client is built.
            defaultRequest {
                url {
                    host = getBaseUrl()
                }
                headers {
                    val uuid = platform.getUUID()

                    append(HEADER_KEY_REQUEST_ID, uuid)
                    append(HEADER_KEY_TRANSACTION_ID, uuid)
                    append(HEADER_KEY_PLATFORM, platform.name)
                    append(HEADER_KEY_APP_BUILD, platform.buildVersion)
                    append(HEADER_KEY_APP_ID, platform.appId)
                }
            }
        }

    /**
     * The when lists each data source with no else, so a new one must be added here before this
     * compiles. MOCK throws IllegalStateException.
     */
    private fun getBaseUrl() = when (platform.dataSourceType) {
        BSDataSourceType.PROD -> BASE_URL_PROD
        BSDataSourceType.UAT -> BASE_URL_UAT
        BSDataSourceType.MOCK -> error("Mock for Registration API is unsupported")
    }

    companion object {
        const val BASE_URL_PROD = "api.bookmaker.example"
        const val BASE_URL_UAT = "uat-api.bookmaker.example"

        const val HEADER_KEY_REQUEST_ID = "X-Request-UUID"
        const val HEADER_KEY_TRANSACTION_ID = "X-Transaction-UUID"
        const val HEADER_KEY_PLATFORM = "X-Platform"
        const val HEADER_KEY_APP_BUILD = "X-App-Build"
        const val HEADER_KEY_APP_ID = "X-App-ID"
    }
}
