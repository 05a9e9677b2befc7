/*
 * Builds an ObservePinnedMatchesUseCase on the GetPinMatchesOperation resolved from the given Koin
 * scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetPinMatchesOperation
import com.selrevan.sportsbook.choice.domain.usecase.ObservePinnedMatchesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ObservePinnedMatchesFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The parameters holder is not read, and each call yields a new instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ObservePinnedMatchesUseCase(scope.get<GetPinMatchesOperation>())
}
