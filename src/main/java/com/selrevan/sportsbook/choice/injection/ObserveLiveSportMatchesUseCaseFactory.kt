/*
 * Koin factory lambda that builds an ObserveLiveSportMatchesUseCase from the scope's relevant live
 * matches, pinned matches, configuration and favourite leagues sources.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveSportMatchesUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ObserveLiveSportMatchesUseCaseFactory : (Scope, ParametersHolder) -> Any {

    /**
     * The parameters are unused. A new use case is made on each call and returned typed as Any.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        ObserveLiveSportMatchesUseCase(
            getObservableRelevantLiveMatchesOperation = scope.get(),
            getPinMatchesOperation = scope.get(),
            configurationProvider = scope.get(),
            getFavouriteLeaguesOperation = scope.get()
        )
}
