/*
 * Builds an ObserveFavoriteMarketsByMatchIdUseCase from the relevant live matches operation and
 * the favorite markets operation, both resolved from the given Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetObservableFavoriteMarketsOperation
import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import com.selrevan.sportsbook.choice.domain.usecase.ObserveFavoriteMarketsByMatchIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ObserveFavoriteMarketsByMatchIdFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Constructor order matters here: the live matches operation comes first and the favorite
     * markets operation second, and the passed parameters are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ObserveFavoriteMarketsByMatchIdUseCase(
            scope.get<GetObservableRelevantLiveMatchesOperation>(),
            scope.get<GetObservableFavoriteMarketsOperation>()
        )
}
