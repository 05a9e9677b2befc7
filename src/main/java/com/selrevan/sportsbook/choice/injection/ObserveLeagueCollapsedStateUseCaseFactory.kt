/*
 * Supplies Koin with an ObserveLeagueCollapsedStateUseCase whose single dependency, the league
 * collapse state operation, is looked up in the scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.ObserveLeagueCollapsedStateUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ObserveLeagueCollapsedStateUseCaseFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Nothing from parameters is used, and every call builds a new use case.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        ObserveLeagueCollapsedStateUseCase(
            getLeagueCollapseStateOperation = scope.get()
        )
}
