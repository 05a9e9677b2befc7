/*
 * Configures login calls against the storage link. Each read of commonHeaders builds three
 * headers: the platform name, a request UUID and the app id.
 */
package com.selrevan.acquisition.client.infrastructure.api.config

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

class ClientLoginConfig(
    private val linksProvider: LinksProvider,
    private val platformInfo: PlatformInfo,
    private val appIdStore: AppIdStore,
    private val uuid: UUID,
) : ApiConfig {

    override suspend fun url(): String {
        return linksProvider.provideLink({ it.storage }).orEmpty()
    }

    override val commonHeaders: Map<String, String> get() {
        return buildMap {
            // Lowercased, so a platform name like Android is sent as android.
            this[HEADER_KEY_PLATFORM] = platformInfo.platformName.lowercase()
            // generateUUID runs on every commonHeaders read, not once per instance.
            this[HEADER_KEY_UUID] = uuid.generateUUID()
            this[HEADER_KEY_APP_ID] = appIdStore.getAppId()
        }
    }

    /**
     * Header names used by commonHeaders. Declared const, so other code can reference them without
     * an instance.
     */
    companion object {
        const val HEADER_KEY_PLATFORM = "X-Platform"
        const val HEADER_KEY_UUID = "X-Request-UUID"
        const val HEADER_KEY_APP_ID = "X-App-ID"
    }

}
