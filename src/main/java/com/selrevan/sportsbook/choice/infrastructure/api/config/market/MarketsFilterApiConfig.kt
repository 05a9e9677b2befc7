/*
 * Builds the address and headers for the markets filter request. The base URL is the virtual
 * sports link from the links provider, or an empty string if it is missing. The headers join the
 * common platform headers with the prematch API keys.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.config.market

import com.selrevan.core.domain.extensions.addPlatformCommonHeaders
import com.selrevan.core.domain.extensions.addPrematchApiKeys
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

class MarketsFilterApiConfig(
    private val platformInfo: PlatformInfo,
    private val uuid: UUID,
    private val appIdStore: AppIdStore,
    private val dataServerEnvironmentStore: DataServerEnvironmentStore,
    private val linksProvider: LinksProvider
) : ApiConfig {

    override suspend fun url(): String = linksProvider.provideLink({ it.virtualSportsBase }).orEmpty()

    override val commonHeaders: Map<String, String>
        get() = buildMap {
            addPlatformCommonHeaders(platformInfo, uuid, appIdStore)
            addPrematchApiKeys(dataServerEnvironmentStore)
        }
}
