/*
 * Builds a new GetObservableAllLiveMatchesOperationImpl from the LiveOfferCache found in the given
 * Koin scope each time it is invoked.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetObservableAllLiveMatchesOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.cache.LiveOfferCache

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AllLiveMatchesOperationProvider : (Scope, ParametersHolder) -> Any {
    /**
     * The params holder is unused, and the lookup throws if no LiveOfferCache is registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        GetObservableAllLiveMatchesOperationImpl(scope.get<LiveOfferCache>())
}
