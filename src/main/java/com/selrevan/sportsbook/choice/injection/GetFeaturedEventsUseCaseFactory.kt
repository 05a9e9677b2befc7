/*
 * Koin definition function that builds a GetFeaturedEventsUseCase.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.GetFeaturedEventsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetFeaturedEventsUseCaseFactory : Function2<Scope, ParametersHolder, GetFeaturedEventsUseCase> {

    /**
     * Koin resolves the single constructor argument from the scope by the inferred parameter type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetFeaturedEventsUseCase(
        scope.get()
    )
}
