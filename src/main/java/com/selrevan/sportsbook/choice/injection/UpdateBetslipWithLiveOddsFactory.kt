/*
 * Builds an UpdateBetslipWithLiveOddsUseCase from the live odds operation and
 * UpdateBetslipItemsUseCase, both resolved from the given Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetObservableLiveOddsOperation
import com.selrevan.sportsbook.choice.domain.usecase.UpdateBetslipItemsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.UpdateBetslipWithLiveOddsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UpdateBetslipWithLiveOddsFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * UpdateBetslipItemsUseCase is fetched through its own definition in the scope, so it must be
     * resolvable there as well; the passed parameters are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        UpdateBetslipWithLiveOddsUseCase(
            scope.get<GetObservableLiveOddsOperation>(),
            scope.get<UpdateBetslipItemsUseCase>()
        )
}
