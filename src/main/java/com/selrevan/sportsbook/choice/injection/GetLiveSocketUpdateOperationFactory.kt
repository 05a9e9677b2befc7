/*
 * Builds a GetLiveSocketUpdateOperationImpl from two scope lookups, the live-offer subscription
 * store and the live-offer cache, passed to the constructor in that order; the parameters holder
 * is unused.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetLiveSocketUpdateOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.cache.LiveOfferCache
import com.selrevan.sportsbook.choice.infrastructure.store.LiveOfferSubscriptionStore

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetLiveSocketUpdateOperationFactory : Function2<Scope, ParametersHolder, GetLiveSocketUpdateOperationImpl> {
    override fun invoke(scope: Scope, p2: ParametersHolder): GetLiveSocketUpdateOperationImpl {
        // A new operation is created per call, but the store and cache it receives are whatever
        // instances Koin hands back for those types.
        return GetLiveSocketUpdateOperationImpl(
            scope.get<LiveOfferSubscriptionStore>(),
            scope.get<LiveOfferCache>()
        )
    }
}
