/*
 * Provides the base URL and common headers for prematch requests. It reads the same storage link
 * as the match stream config. It differs from that config only in adding prematch API keys instead
 * of storage keys.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.config.prematch

import com.selrevan.core.domain.extensions.addPlatformCommonHeaders
import com.selrevan.core.domain.extensions.addPrematchApiKeys
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

class PrematchApiConfig(
    private val platformInfo: PlatformInfo,
    private val uuid: UUID,
    private val appIdStore: AppIdStore,
    private val dataServerEnvironmentStore: DataServerEnvironmentStore,
    private val linksProvider: LinksProvider,
) : ApiConfig {
    /**
     * Evaluated on each call; a null link becomes an empty string.
     */
    override suspend fun url(): String =
        linksProvider.provideLink({ it.storage }).orEmpty()

    /**
     * Recomputed on every access, so header values follow the stores; platform headers go in
     * first, then the prematch keys.
     */
    override val commonHeaders: Map<String, String> get() {
        return buildMap {
            addPlatformCommonHeaders(platformInfo, uuid, appIdStore)
            addPrematchApiKeys(dataServerEnvironmentStore)
        }
    }
}
