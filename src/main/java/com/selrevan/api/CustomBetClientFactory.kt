/*
 * Builds Ktor HTTP clients for the custom bet host. Each client gets the shared base setup, then a
 * default request that sets the host and adds the platform, app id, app platform and app version
 * headers.
 */
package com.selrevan.api

import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseHttpFactory
import com.selrevan.core.domain.tools.PlatformInfo
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.headers
import com.selrevan.core.domain.model.configuration.valueObject.StandardLinkType

/**
 * Client of the custom bet (bet builder) host; each read of client builds a new one.
 */
class CustomBetClientFactory(
    private val platform: BSPlatform,
    private val platformInfo: PlatformInfo,
) {

    val client: HttpClient
        get() = HttpClient {
            // The base setup runs before defaultRequest, so the host and headers below are added
            // on top of it.
            BaseHttpFactory.setBaseProperties(this, platform)
            defaultRequest {
                // Only the host is set, so the scheme and path come from each request or from the
                // base setup.
                host = StandardLinkType.BetBooster.default
                // The default request block runs again for each request, so these header values
                // are read at send time rather than when the client is built.
                headers {
                    append(StorageHttpClientFactory.HEADER_KEY_PLATFORM, platform.name)
                    append(StorageHttpClientFactory.HEADER_KEY_APP_ID, platform.appId)
                    append(StorageHttpClientFactory.HEADER_KEY_APP_PLATFORM, platformInfo.xPlatform)
                    append(StorageHttpClientFactory.HEADER_KEY_APP_VERSION, platformInfo.buildVersionName)
                }
            }
        }
}
