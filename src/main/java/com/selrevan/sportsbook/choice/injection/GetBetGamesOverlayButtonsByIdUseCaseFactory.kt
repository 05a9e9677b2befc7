/*
 * Koin definition function that creates a GetBetGamesOverlayButtonsByIdUseCase.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesOverlayButtonsByIdUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetBetGamesOverlayButtonsByIdUseCaseFactory : Function2<Scope, ParametersHolder, GetBetGamesOverlayButtonsByIdUseCase> {

    /**
     * Its single constructor dependency is resolved from the scope by parameter type, and Koin
     * throws if no definition matches.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetBetGamesOverlayButtonsByIdUseCase(
        scope.get()
    )
}
