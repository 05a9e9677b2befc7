/*
 * Provides the base URL and common headers for recommendation requests. It takes the
 * recommendations link, not the storage link used by the prematch and match stream configs. It
 * adds recommendation API keys after the shared platform headers.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.config.recommendation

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
    private val linksProvider: LinksProvider,
) : ApiConfig {
    /**
     * Suspends while the link is resolved; an absent link becomes an empty string.
     */
    override suspend fun url(): String =
        linksProvider.provideLink({ it.recommendations }).orEmpty()

    /**
     * A getter rather than a stored value, so each read builds a fresh map from the current state
     * of the platform info, app id and environment stores.
     */
    override val commonHeaders: Map<String, String> get() {
        return buildMap {
            addPlatformCommonHeaders(platformInfo, uuid, appIdStore)
            addRecommendationApiKeys(dataServerEnvironmentStore)
        }
    }
}
