/*
 * Configures calls to the storage link. Its header map combines the platform common headers, the
 * storage API keys and a fixed X-Betslip-Type of "new".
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

class RGLimitsApiConfig(
    private val linksProvider: LinksProvider,
    private val platformInfo: PlatformInfo,
    private val appIdStore: AppIdStore,
    private val uuid: UUID,
    private val dataServerEnvironmentStore: DataServerEnvironmentStore,
) : ApiConfig {
    override suspend fun url(): String = linksProvider.provideLink({ it.storage }).orEmpty()

    override val commonHeaders: Map<String, String>
        get() {
            // buildMap keeps the last value written for a key, so the X-Betslip-Type put after
            // both helpers replaces any header of that name they add. The getter rebuilds the map
            // on every read, so both helpers run again each time.
            return buildMap {
                addPlatformCommonHeaders(platformInfo, uuid, appIdStore)
                addStorageApiKeys(dataServerEnvironmentStore)

                put("X-Betslip-Type", "new")
            }
        }
}
