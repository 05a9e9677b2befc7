/*
 * Koin definition function that creates an IsBetboosterEnabledUseCase.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.IsBetboosterEnabledUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IsBetboosterEnabledUseCaseFactory : Function2<Scope, ParametersHolder, IsBetboosterEnabledUseCase> {

    /**
     * Its one constructor argument is resolved from the scope using the parameter's declared type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = IsBetboosterEnabledUseCase(
        scope.get()
    )
}
