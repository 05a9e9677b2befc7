package com.selrevan.api

import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseHttpFactory
import com.selrevan.core.domain.tools.PlatformInfo
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.headers

/**
 * Client of the storage (client betting service) link named by the platform; the token and the
 * platform headers are read on every request.
 */
class StorageHttpClientFactory(
    private val platform: BSPlatform,
    private val platformInfo: PlatformInfo,
) {

    fun getClient(): HttpClient = HttpClient {
        BaseHttpFactory.setBaseProperties(this, platform)
        defaultRequest {
            url(platform.storageURL) // a whole link (scheme, host, path) that the endpoints are relative to
            headers {
                val token = platform.getJWEToken()
                if (token.isNotBlank()) append(HEADER_KEY_AUTH, token)
                append(HEADER_KEY_PLATFORM, platform.name)
                append(HEADER_KEY_APP_BUILD, platform.buildVersion)
                append(HEADER_KEY_APP_ID, platform.appId)
                append(HEADER_KEY_APP_PLATFORM, platformInfo.xPlatform)
                append(HEADER_KEY_APP_VERSION, platformInfo.buildVersionName)
            }
        }
    }

    companion object {
        const val HEADER_KEY_AUTH = "Authorization"
        const val HEADER_KEY_PLATFORM = "X-Platform"
        const val HEADER_KEY_APP_BUILD = "X-App-Build"
        const val HEADER_KEY_APP_ID = "X-App-ID"
        const val HEADER_KEY_APP_PLATFORM = "X-App-Platform"
        const val HEADER_KEY_APP_VERSION = "X-App-Version"
    }
}
