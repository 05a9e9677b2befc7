/*
 * Builds an ObserveLiveMatchesSportsSetUseCase from seven scope lookups: configuration, relevant
 * live matches, sport navigation text, pinned match queries, and the favourite sport, region and
 * league sources.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveMatchesSportsSetUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ObserveLiveMatchesSportsSetUseCaseFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Lookups run in argument order, and each is resolved by the parameter's type with no
     * qualifier or parameters. Any missing definition makes that lookup throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        ObserveLiveMatchesSportsSetUseCase(
            configurationProvider = scope.get(),
            getObservableRelevantLiveMatchesOperation = scope.get(),
            getSportNavigationTextOperation = scope.get(),
            pinedMatchQueries = scope.get(),
            favoriteSportDomainQueries = scope.get(),
            favoriteRegionDomainQueries = scope.get(),
            favouriteLeaguesOperation = scope.get()
        )
}
