/*
 * Koin definition function that builds a GetObservableMarketInfoUseCase from two dependencies.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.GetObservableMarketInfoUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetObservableMarketInfoUseCaseFactory : Function2<Scope, ParametersHolder, GetObservableMarketInfoUseCase> {

    /**
     * The two scope.get() calls infer their types from the matching constructor parameters, and
     * Koin throws if either is unregistered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetObservableMarketInfoUseCase(
        scope.get(),
        scope.get()
    )
}
