/*
 * Implements ApiConfig with a fixed base address and an empty common header map.
 */
package com.selrevan.app.infrastructure.api

import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

class AppInfoApiConfig : ApiConfig {
    override val commonHeaders: Map<String, String>
        get() = emptyMap()

    override suspend fun url(): String {
        // Constant host with no scheme or path; the suspend function does no work here.
        return "bookmaker.example"
    }
}
