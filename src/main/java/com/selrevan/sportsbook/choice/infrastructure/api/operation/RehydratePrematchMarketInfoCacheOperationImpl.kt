/*
 * Loads prematch market info from a remote request into the market info cache, and lets any flow
 * trigger that load when collected. rehydrateCache is the single entry point: it checks whether to
 * refresh, then fetchMarketInfo runs the request through apiManager with the CMS content config,
 * and the mapped list goes to cache.rehydrate. The request is built with whether the data server
 * environment is UAT. applyRehydrator wraps a flow so that each collection first calls
 * rehydrateCache.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.entity.MarketInfo
import com.selrevan.sportsbook.choice.domain.operation.RehydratePrematchMarketInfoCacheOperation
import com.selrevan.sportsbook.choice.infrastructure.api.config.cmsContent.CmsContentApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.toDomainObject
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetMarketInfoRequest
import com.selrevan.sportsbook.choice.infrastructure.cache.PrematchMarketInfoCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription

internal class RehydratePrematchMarketInfoCacheOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: CmsContentApiConfig,
    private val dataServerEnvironmentStore: DataServerEnvironmentStore,
    val cache: PrematchMarketInfoCache
) : RehydratePrematchMarketInfoCacheOperation {
    /**
     * A forced call skips the staleness check. When the cache is fresh and force is false, no
     * request is made.
     */
    override suspend fun rehydrateCache(force: Boolean) {
        if (force || cache.needsRefresh()) {
            cache.rehydrate(fetchMarketInfo())
        }
    }

    // Shared flows are hooked on subscription, all other flows on start.
    override fun <T> Flow<T>.applyRehydrator(): Flow<T> =
        if (this is SharedFlow<T>) {
            // onSubscription runs after the collector is registered, so values the shared flow
            // emits after the rehydrate are not missed.
            onSubscription { rehydrateCache() }
        } else {
            onStart { rehydrateCache() }
        }

    /**
     * Each response item is mapped to a MarketInfo in order, so an empty response becomes an empty
     * list passed to rehydrate.
     */
    private suspend fun fetchMarketInfo(): List<MarketInfo> = apiManager.executeRequest(
        GetMarketInfoRequest(dataServerEnvironmentStore.isUAT()),
        apiConfig
    ).map { it.toDomainObject() }
}
