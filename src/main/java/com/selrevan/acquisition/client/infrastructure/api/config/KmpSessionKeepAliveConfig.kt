/*
 * Points keep-alive API calls at the base API link and sends no common headers.
 */
package com.selrevan.acquisition.client.infrastructure.api.config

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

class KmpSessionKeepAliveConfig(
    private val linksProvider: LinksProvider
) : ApiConfig {

    override suspend fun url(): String {
        // removeSuffix drops only one trailing slash, so h/ becomes h and h// becomes h/. An
        // absent link stays empty.
        return linksProvider.provideLink({ it.baseApi }).orEmpty()
            .removeSuffix("/")
    }

    override val commonHeaders: Map<String, String> get() {
        return emptyMap()
    }

}
