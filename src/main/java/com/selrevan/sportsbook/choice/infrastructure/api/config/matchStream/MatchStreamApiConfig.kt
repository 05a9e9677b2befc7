/*
 * Supplies the base URL and shared headers for match stream requests. The URL comes from the
 * storage link of LinksProvider. The headers combine platform identity values with storage API
 * keys taken from the environment store.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.config.matchStream

import com.selrevan.core.domain.extensions.addPlatformCommonHeaders
import com.selrevan.core.domain.extensions.addStorageApiKeys
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

class MatchStreamApiConfig(
    private val linksProvider: LinksProvider,
    private val platformInfo: PlatformInfo,
    private val uuid: UUID,
    private val appIdStore: AppIdStore,
    private val dataServerEnvironmentStore: DataServerEnvironmentStore,
) : ApiConfig {

    /**
     * Resolved on every call; a missing link yields an empty string rather than null.
     */
    override suspend fun url(): String =
        linksProvider.provideLink({ it.storage }).orEmpty()

    /**
     * This is a getter, so the map is rebuilt on each read and follows the stores' current values;
     * storage keys are added after the platform headers.
     */
    override val commonHeaders: Map<String, String> get() {
        return buildMap {
            addPlatformCommonHeaders(platformInfo, uuid, appIdStore)
            addStorageApiKeys(dataServerEnvironmentStore)
        }
    }
}
