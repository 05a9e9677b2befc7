/*
 * Koin definition function that creates a SetVSModalShownUseCase.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.SetVSModalShownUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SetVSModalShownUseCaseFactory : Function2<Scope, ParametersHolder, SetVSModalShownUseCase> {

    /**
     * The single constructor argument is resolved from the scope by the parameter's type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SetVSModalShownUseCase(
        scope.get()
    )
}
