/*
 * Builds a RehydrateLiveCacheOperationImpl from the ApiManager, the LiveOfferApiConfig and the
 * LiveOfferCache, all resolved from the same Koin scope, giving the operation both network access
 * and the live offer cache.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.infrastructure.api.config.live.LiveOfferApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.RehydrateLiveCacheOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.cache.LiveOfferCache

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RehydrateLiveCacheOperationProvider : (Scope, ParametersHolder) -> Any {
    /**
     * Lookups run in argument order and the first missing one throws; params are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        RehydrateLiveCacheOperationImpl(
            scope.get<ApiManager>(),
            scope.get<LiveOfferApiConfig>(),
            scope.get<LiveOfferCache>(),
        )
}
