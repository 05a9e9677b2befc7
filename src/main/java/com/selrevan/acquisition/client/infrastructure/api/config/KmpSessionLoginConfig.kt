package com.selrevan.acquisition.client.infrastructure.api.config

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

/**
 * Login dedicated API config.
 * Sends the X-Track-Token header with an empty value.
 */
class KmpSessionLoginConfig(private val linksProvider: LinksProvider) : ApiConfig {

    /**
     * Only a single trailing slash is removed, so a base ending in "//" keeps one; a base with no
     * trailing slash is returned unchanged.
     */
    override suspend fun url(): String {
        val baseUrl = linksProvider.provideLink({ it.baseApi }).orEmpty()
        // Drop a trailing slash from the base URL
        return if (baseUrl.endsWith("/")) baseUrl.dropLast(1) else baseUrl
    }

    override val commonHeaders: Map<String, String>
        get() = mapOf("X-Track-Token" to "")
}
