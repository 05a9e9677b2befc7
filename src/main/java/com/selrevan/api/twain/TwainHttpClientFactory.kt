/*
 * Builds a Ktor HttpClient whose host and API key depend on the platform's data source type. Each
 * read of client builds a new HttpClient. It first applies the shared base setup from
 * BaseHttpFactory, then installs default request settings. Those settings put the chosen host and
 * a fixed set of headers on every request: build version, bearer authorization, language, API key,
 * app ID and platform name. The host and the API key are both chosen by a when over
 * platform.dataSourceType, with one branch each for UAT, PROD and MOCK.
 */
package com.selrevan.api.twain

import com.selrevan.base.BSDataSourceType
import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseHttpFactory
import com.selrevan.util.UATSuffixFormatter
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.headers
import org.koin.core.component.KoinComponent

class TwainHttpClientFactory(private val platform: BSPlatform): KoinComponent {
    companion object {
        const val BASE_URL_MOCK = ""

        const val HEADER_VALUE_LANG = "pl"
        const val HEADER_KEY_LANG = "Accept-Language"
        const val HEADER_KEY_BUILD_VERSION = "X-App-Build"
        const val HEADER_KEY_APP_ID = "X-App-ID"
        const val HEADER_KEY_AUTH = "Authorization"
        const val HEADER_KEY_UUID = "X-Request-UUID"
        const val HEADER_KEY_API_KEY = "X-API-Key"
        const val HEADER_KEY_PLATFORM = "X-Platform"

        const val API_KEY_UAT = "YOUR_TWAIN_UAT_API_KEY"
        const val API_KEY_PROD = "YOUR_TWAIN_PROD_API_KEY"
    }

    val client : HttpClient
        get() = HttpClient {
            BaseHttpFactory.setBaseProperties(this, platform)

            // The token is read once, when this client is built, so a client kept after the token
            // changes still sends the old Authorization value.
            val authHeader = "Bearer " + platform.getJWEToken()

            defaultRequest {
                host = baseUrl

                headers {
                    append(HEADER_KEY_BUILD_VERSION, platform.buildVersion)
                    append(HEADER_KEY_AUTH, authHeader)
                    append(HEADER_KEY_LANG, HEADER_VALUE_LANG)
                    // apiKeyForDataSource is evaluated here, inside the defaultRequest block.
                    append(HEADER_KEY_API_KEY, apiKeyForDataSource)
                    append(HEADER_KEY_APP_ID, platform.appId)
                    append(HEADER_KEY_PLATFORM, platform.name)
                }
            }
        }

    val apiKeyForDataSource: String
        get() = when (platform.dataSourceType) {
            BSDataSourceType.UAT -> API_KEY_UAT
            BSDataSourceType.PROD -> API_KEY_PROD
            BSDataSourceType.MOCK -> ""
        }

    private val baseUrl: String
        get() = when (platform.dataSourceType) {
            // For UAT the host is derived on every read: the platform's UAT version is passed
            // through a new UATSuffixFormatter.
            BSDataSourceType.UAT -> UATSuffixFormatter().format(uatString = platform.getUATVersion())
            BSDataSourceType.PROD -> platform.storageURL
            BSDataSourceType.MOCK -> BASE_URL_MOCK
        }
}
