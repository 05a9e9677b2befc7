/*
 * Builds a GetObservableLiveOddsOperationImpl over the LiveOfferCache resolved from the given Koin
 * scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetObservableLiveOddsOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.cache.LiveOfferCache

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LiveOddsOperationProvider : (Scope, ParametersHolder) -> Any {
    /**
     * Params are ignored; each call makes a new operation that shares whatever cache instance the
     * scope returns.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        GetObservableLiveOddsOperationImpl(scope.get<LiveOfferCache>())
}
