/*
 * Supplies the base URL and default headers for the recommendation API client. It has the same
 * shape as the betting config but reads the recommendations link. Instead of storage keys, it adds
 * recommendation API keys from the data-server environment store.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.config

import com.selrevan.core.domain.extensions.addPlatformCommonHeaders
import com.selrevan.core.domain.extensions.addRecommendationApiKeys
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

class RecommendationApiConfig(
    private val platformInfo: PlatformInfo,
    private val uuid: UUID,
    private val appIdStore: AppIdStore,
    private val dataServerEnvironmentStore: DataServerEnvironmentStore,
    private val linksProvider: LinksProvider
) : ApiConfig {
    override suspend fun url(): String {
        // orEmpty turns a missing recommendations link into an empty string, which keeps the
        // non-null return type.
        return linksProvider.provideLink({ it.recommendations }).orEmpty()
    }

    /**
     * A computed getter, so the headers are built afresh on each access rather than stored when
     * the object is constructed.
     */
    override val commonHeaders: Map<String, String> get() {
        return buildMap {
            addPlatformCommonHeaders(
                platformInfo = platformInfo,
                uuid = uuid,
                appIdStore = appIdStore
            )
            // Applied after the platform headers within the same buildMap call.
            addRecommendationApiKeys(dataServerEnvironmentStore)
        }
    }
}
