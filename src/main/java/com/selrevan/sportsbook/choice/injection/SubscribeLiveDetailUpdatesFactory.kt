/*
 * Builds a SubscribeLiveDetailUpdatesUseCase on the ToggleLiveSubscriptionOperation resolved from
 * the given Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.ToggleLiveSubscriptionOperation
import com.selrevan.sportsbook.choice.domain.usecase.SubscribeLiveDetailUpdatesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SubscribeLiveDetailUpdatesFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The parameters holder is unused, and each invocation creates a new use case instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        SubscribeLiveDetailUpdatesUseCase(scope.get<ToggleLiveSubscriptionOperation>())
}
