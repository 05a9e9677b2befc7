/*
 * Koin definition function that creates a GetBetboosterInsightsUseCase.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.GetBetboosterInsightsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetBetboosterInsightsUseCaseFactory : Function2<Scope, ParametersHolder, GetBetboosterInsightsUseCase> {

    /**
     * It looks up the one constructor dependency by its declared type in the scope, so that type
     * must be registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetBetboosterInsightsUseCase(
        scope.get()
    )
}
