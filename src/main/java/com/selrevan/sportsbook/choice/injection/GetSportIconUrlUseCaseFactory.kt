/*
 * Koin factory lambda that creates a GetSportIconUrlUseCase with the configurationProvider it
 * resolves from the given scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.GetSportIconUrlUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetSportIconUrlUseCaseFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Each invocation constructs a new instance, and the parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        GetSportIconUrlUseCase(
            configurationProvider = scope.get(),
        )
}
