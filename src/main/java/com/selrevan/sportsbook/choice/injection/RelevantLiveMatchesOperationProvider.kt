/*
 * Builds a GetObservableRelevantLiveMatchesOperationImpl over the LiveOfferCache from the given
 * Koin scope, the same cache type the all-matches and live odds providers read.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetObservableRelevantLiveMatchesOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.cache.LiveOfferCache

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RelevantLiveMatchesOperationProvider : (Scope, ParametersHolder) -> Any {
    /**
     * Params are ignored, and each call yields a new operation.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        GetObservableRelevantLiveMatchesOperationImpl(scope.get<LiveOfferCache>())
}
