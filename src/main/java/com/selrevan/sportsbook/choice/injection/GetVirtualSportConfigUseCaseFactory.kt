/*
 * Koin definition function that builds a GetVirtualSportConfigUseCase from three scope-resolved
 * dependencies.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.GetVirtualSportConfigUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetVirtualSportConfigUseCaseFactory : Function2<Scope, ParametersHolder, GetVirtualSportConfigUseCase> {

    /**
     * Each of the three arguments is looked up by the type of its constructor parameter, and they
     * are evaluated in order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetVirtualSportConfigUseCase(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
