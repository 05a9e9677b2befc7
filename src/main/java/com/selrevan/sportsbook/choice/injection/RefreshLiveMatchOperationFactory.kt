/*
 * Builds a RefreshLiveMatchOperationImpl from the ApiManager, the LiveOfferApiConfig and the
 * LiveOfferCache held in the Koin scope, passed in that order.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.infrastructure.api.config.live.LiveOfferApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.RefreshLiveMatchOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.cache.LiveOfferCache

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RefreshLiveMatchOperationFactory : Function2<Scope, ParametersHolder, RefreshLiveMatchOperationImpl> {
    override fun invoke(scope: Scope, p2: ParametersHolder): RefreshLiveMatchOperationImpl {
        // The cache resolved here is the same type that GetLiveSocketUpdateOperationFactory
        // resolves, so both operations share it whenever Koin returns one instance for that type.
        return RefreshLiveMatchOperationImpl(
            scope.get<ApiManager>(),
            scope.get<LiveOfferApiConfig>(),
            scope.get<LiveOfferCache>()
        )
    }
}
