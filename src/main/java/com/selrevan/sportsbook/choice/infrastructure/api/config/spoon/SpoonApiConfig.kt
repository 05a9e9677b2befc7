/*
 * Supplies the base URL and shared headers for an ApiConfig whose host comes from the spoon link
 * of LinksProvider. Nothing is cached: url() looks up the link on each call, and commonHeaders
 * builds a fresh map on each read.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.config.spoon

import com.selrevan.core.domain.extensions.addPlatformCommonHeaders
import com.selrevan.core.domain.extensions.addPrematchApiKeys
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

class SpoonApiConfig(
    private val platformInfo: PlatformInfo,
    private val uuid: UUID,
    private val appIdStore: AppIdStore,
    private val dataServerEnvironmentStore: DataServerEnvironmentStore,
    private val linksProvider: LinksProvider,
) : ApiConfig {

    /**
     * A null link becomes an empty string through orEmpty, so callers get a non-null URL.
     */
    override suspend fun url(): String = linksProvider.provideLink({ it.spoon }).orEmpty()

    override val commonHeaders: Map<String, String>
        get() {
            return buildMap {
                addPlatformCommonHeaders(platformInfo, uuid, appIdStore)
                addPrematchApiKeys(dataServerEnvironmentStore)
            }
        }

}
