/*
 * Reads the base address from the redirect link of LinksProvider on every call, with no common
 * headers.
 */
package com.selrevan.app.infrastructure.api

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

class RedirectApiConfig(
    private val linksProvider: LinksProvider,
) : ApiConfig {
    /**
     * A missing link becomes an empty string rather than null.
     */
    override suspend fun url(): String = linksProvider.provideLink({ it.redirect }).orEmpty()

    override val commonHeaders: Map<String, String>
        get() = emptyMap()
}
