/*
 * Builds a Ktor HttpClient for the logging service, with the default host chosen from the
 * platform's data source type. Each getClient call makes a new client, first applying the
 * BaseHttpFactory setup and then the host.
 */
package com.selrevan.api

import com.selrevan.base.BSDataSourceType
import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseHttpFactory
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import org.koin.core.component.KoinComponent

internal class LoggingHttpClientFactory(
    private val platform: BSPlatform
) : KoinComponent {

    fun getClient(): HttpClient =
        HttpClient {
            BaseHttpFactory.setBaseProperties(this, platform)
            defaultRequest { host = getBaseUrl() }
        }


    /**
     * The when is exhaustive over the enum with no else, so a new data source type must be mapped
     * here before it compiles.
     */
    private fun getBaseUrl(): String {
        return when (platform.dataSourceType) {
            BSDataSourceType.PROD -> BASE_URL_PROD
            BSDataSourceType.UAT -> BASE_URL_UAT
            BSDataSourceType.MOCK -> BASE_URL_MOCK
        }
    }

    companion object {
        /**
         * These values hold only a host name, with no scheme or path, because they are assigned to
         * the host part of the default request URL.
         */
        private const val BASE_URL_PROD = "logging.host.example"
        private const val BASE_URL_UAT = "logging.staging.host.example"
        private const val BASE_URL_MOCK = ""
    }
}
