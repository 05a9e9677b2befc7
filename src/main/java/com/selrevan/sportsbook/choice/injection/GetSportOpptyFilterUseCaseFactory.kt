/*
 * Creates a GetSportOpptyFilterUseCase for Koin, injecting only the configurationProvider taken
 * from the scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.GetSportOpptyFilterUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetSportOpptyFilterUseCaseFactory : (Scope, ParametersHolder) -> Any {

    /**
     * The return type is Any, so callers must cast the result to the use case.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        GetSportOpptyFilterUseCase(
            configurationProvider = scope.get(),
        )
}
