/*
 * Koin definition function that creates an ObserveFavoriteMarketsUseCase.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.ObserveFavoriteMarketsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveFavoriteMarketsUseCaseFactory : Function2<Scope, ParametersHolder, ObserveFavoriteMarketsUseCase> {

    /**
     * The constructor dependency is looked up in the scope by inferred type and must be registered
     * there.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ObserveFavoriteMarketsUseCase(
        scope.get()
    )
}
