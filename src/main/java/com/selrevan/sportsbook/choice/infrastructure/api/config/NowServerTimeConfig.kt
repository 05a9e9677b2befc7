/*
 * Fixed ApiConfig that sends no shared headers and whose url() always returns one constant host
 * string.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.config

import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

internal object NowServerTimeConfig: ApiConfig {

    override val commonHeaders: Map<String, String> = mapOf()

    override suspend fun url(): String = "api.sportsbook.example"
}
