/*
 * Gives the live-offer endpoint from the links provider, with an empty string if no link exists,
 * and adds no shared headers.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.config.live

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

class LiveOfferApiConfig(
    private val linksProvider: LinksProvider
) : ApiConfig {

    override suspend fun url(): String = linksProvider.provideLink({ it.live }).orEmpty()

    override val commonHeaders: Map<String, String>
        get() = emptyMap()
}
