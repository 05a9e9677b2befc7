/*
 * Configures storage API calls. The base URL is the storage link, or an empty string when none is
 * provided. Headers are rebuilt into a fresh map on every read of commonHeaders, combining the
 * shared platform headers with the storage API keys from the environment store.
 */
package com.selrevan.acquisition.client.infrastructure.api.config

import com.selrevan.core.domain.extensions.addPlatformCommonHeaders
import com.selrevan.core.domain.extensions.addStorageApiKeys
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

class ClientInfoApiConfig(
    private val linksProvider: LinksProvider,
    private val platformInfo: PlatformInfo,
    private val uuid: UUID,
    private val appIdStore: AppIdStore,
    private val dataServerEnvironmentStore: DataServerEnvironmentStore,
) : ApiConfig {

    override suspend fun url(): String {
        return linksProvider.provideLink({ it.storage }).orEmpty()
    }

    /**
     * This is a computed getter, not a stored map, so it picks up the current app id and
     * environment values each time it is read.
     */
    override val commonHeaders: Map<String, String> get() {
        return buildMap {
            addPlatformCommonHeaders(
                platformInfo = platformInfo,
                uuid = uuid,
                appIdStore = appIdStore
            )
            // Runs after the platform headers are added, inside the same buildMap.
            addStorageApiKeys(dataServerEnvironmentStore)
        }
    }

}
