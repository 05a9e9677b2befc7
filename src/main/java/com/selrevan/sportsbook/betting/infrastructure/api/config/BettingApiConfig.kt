/*
 * Supplies the base URL and default headers for the betting API client. The URL comes from the
 * links provider's betting entry. The headers combine platform identification headers with storage
 * API keys taken from the data-server environment store.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.config

import com.selrevan.core.domain.extensions.addPlatformCommonHeaders
import com.selrevan.core.domain.extensions.addStorageApiKeys
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

class BettingApiConfig(
    private val platformInfo: PlatformInfo,
    private val uuid: UUID,
    private val appIdStore: AppIdStore,
    private val dataServerEnvironmentStore: DataServerEnvironmentStore,
    private val linksProvider: LinksProvider
) : ApiConfig {
    override suspend fun url(): String {
        // orEmpty turns a missing betting link into an empty string, so url always returns a
        // String and never null.
        return linksProvider.provideLink({ it.betting }).orEmpty()
    }

    /**
     * This is a computed getter, so the map is rebuilt on every read and reflects the stores'
     * current values.
     */
    override val commonHeaders: Map<String, String> get() {
        return buildMap {
            addPlatformCommonHeaders(
                platformInfo = platformInfo,
                uuid = uuid,
                appIdStore = appIdStore
            )
            // Runs after the platform headers in the same builder, so both sets of entries end up
            // in one map.
            addStorageApiKeys(dataServerEnvironmentStore)
        }
    }
}
