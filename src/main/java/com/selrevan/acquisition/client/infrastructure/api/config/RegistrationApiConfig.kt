/*
 * Configures registration calls against the storage link and sends only the platform common
 * headers. The headers are built with an extra true argument that RGLimitsApiConfig does not pass.
 */
package com.selrevan.acquisition.client.infrastructure.api.config

import com.selrevan.core.domain.extensions.addPlatformCommonHeaders
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

class RegistrationApiConfig(
    private val linksProvider: LinksProvider,
    private val platformInfo: PlatformInfo,
    private val uuid: UUID,
    private val appIdStore: AppIdStore,
) : ApiConfig {
    override suspend fun url(): String = linksProvider.provideLink({ it.storage }).orEmpty()

    override val commonHeaders: Map<String, String>
        get() {
            return buildMap {
                // The map is rebuilt on every read of commonHeaders, so this helper runs again
                // each time the headers are requested.
                addPlatformCommonHeaders(platformInfo, uuid, appIdStore, true)
            }
        }
}
