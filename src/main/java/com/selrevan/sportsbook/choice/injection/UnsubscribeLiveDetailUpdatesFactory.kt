/*
 * Builds an UnsubscribeLiveDetailUpdatesUseCase on the ToggleLiveSubscriptionOperation resolved
 * from the given Koin scope, the same operation type the subscribe factory resolves.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.ToggleLiveSubscriptionOperation
import com.selrevan.sportsbook.choice.domain.usecase.UnsubscribeLiveDetailUpdatesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UnsubscribeLiveDetailUpdatesFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Ignores its parameters and returns a new instance on each call; scope.get throws if the
     * operation has no definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        UnsubscribeLiveDetailUpdatesUseCase(scope.get<ToggleLiveSubscriptionOperation>())
}
