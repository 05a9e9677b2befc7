/*
 * Factory that Koin invokes to create a GetMatchStatisticsUrlUseCase, whose only dependency,
 * linksProvider, comes from the scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.GetMatchStatisticsUrlUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetMatchStatisticsUrlUseCaseFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Nothing is read from parameters, and a fresh use case is built on every call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        GetMatchStatisticsUrlUseCase(
            linksProvider = scope.get(),
        )
}
