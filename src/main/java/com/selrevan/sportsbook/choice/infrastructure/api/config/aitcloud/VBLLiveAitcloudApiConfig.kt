/*
 * Supplies the API settings for the endpoint behind the vblLiveAitCloud link. url() resolves that
 * link through LinksProvider on each call. commonHeaders fills a fresh map with the platform's
 * shared headers, drawn from the platform info, UUID source and app ID store.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.config.aitcloud

import com.selrevan.core.domain.extensions.addPlatformCommonHeaders
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

class VBLLiveAitcloudApiConfig(
    private val platformInfo: PlatformInfo,
    private val uuid: UUID,
    private val appIdStore: AppIdStore,
    private val linksProvider: LinksProvider,
) : ApiConfig {

    /**
     * A link that resolves to null becomes an empty string, never null.
     */
    override suspend fun url(): String = linksProvider.provideLink({ it.vblLiveAitCloud }).orEmpty()

    /**
     * As a getter, this rebuilds the map and reruns addPlatformCommonHeaders on every read.
     */
    override val commonHeaders: Map<String, String>
        get() = buildMap<String, String> {
            addPlatformCommonHeaders(
                platformInfo = platformInfo,
                uuid = uuid,
                appIdStore = appIdStore
            )
        }
}
