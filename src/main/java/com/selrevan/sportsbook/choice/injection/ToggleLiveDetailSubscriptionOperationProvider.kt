/*
 * Builds a ToggleLiveDetailSubscriptionOperationImpl over the LiveOfferSubscriptionStore resolved
 * from the given Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.api.operation.ToggleLiveDetailSubscriptionOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.store.LiveOfferSubscriptionStore

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ToggleLiveDetailSubscriptionOperationProvider : (Scope, ParametersHolder) -> Any {
    /**
     * Each call yields a new operation that shares whatever store instance the scope returns;
     * params are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ToggleLiveDetailSubscriptionOperationImpl(scope.get<LiveOfferSubscriptionStore>())
}
