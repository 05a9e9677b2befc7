/*
 * Supplies the base URL and default headers for API calls that use this ApiConfig. The URL comes
 * from the storage link, and the headers come from platform info, UUID, app id and storage API
 * keys.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.config

import com.selrevan.core.domain.extensions.addPlatformCommonHeaders
import com.selrevan.core.domain.extensions.addStorageApiKeys
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

class MyBetsApiConfig(
    private val linksProvider: LinksProvider,
    private val platformInfo: PlatformInfo,
    private val uuid: UUID,
    private val appIdStore: AppIdStore,
    private val dataServerEnvironmentStore: DataServerEnvironmentStore,
) : ApiConfig {

    /**
     * Uses orEmpty, so a missing storage link gives an empty string instead of null.
     */
    override suspend fun url(): String = linksProvider.provideLink({ it.storage }).orEmpty()

    /**
     * A getter rather than a stored map, so the headers are rebuilt on every access. Platform
     * headers are added first, then storage keys.
     */
    override val commonHeaders: Map<String, String> get() = buildMap {
        addPlatformCommonHeaders(platformInfo, uuid, appIdStore)
        addStorageApiKeys(dataServerEnvironmentStore)
    }
}
