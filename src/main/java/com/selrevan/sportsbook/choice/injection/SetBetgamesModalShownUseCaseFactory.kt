/*
 * Koin definition function that creates a SetBetgamesModalShownUseCase.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.SetBetgamesModalShownUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SetBetgamesModalShownUseCaseFactory : Function2<Scope, ParametersHolder, SetBetgamesModalShownUseCase> {

    /**
     * scope.get() supplies its one dependency, typed by the constructor parameter, and throws if
     * none is defined.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SetBetgamesModalShownUseCase(
        scope.get()
    )
}
