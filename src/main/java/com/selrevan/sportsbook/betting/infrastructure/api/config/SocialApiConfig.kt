/*
 * Points the social API client at the links provider's social entry, turning a missing link into
 * an empty string, and sends no common headers at all.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.config

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

class SocialApiConfig(
    private val linksProvider: LinksProvider
) : ApiConfig {
    override suspend fun url(): String {
        return linksProvider.provideLink({ it.socialApi }).orEmpty()
    }

    override val commonHeaders: Map<String, String> get() {
        return emptyMap()
    }
}
