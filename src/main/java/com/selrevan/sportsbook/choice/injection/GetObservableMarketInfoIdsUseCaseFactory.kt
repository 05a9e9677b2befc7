/*
 * Koin definition function that builds a GetObservableMarketInfoIdsUseCase from two scope-resolved
 * dependencies.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.GetObservableMarketInfoIdsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetObservableMarketInfoIdsUseCaseFactory : Function2<Scope, ParametersHolder, GetObservableMarketInfoIdsUseCase> {

    /**
     * Each scope.get() is typed by the constructor parameter in its position, and each is resolved
     * separately.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetObservableMarketInfoIdsUseCase(
        scope.get(),
        scope.get()
    )
}
