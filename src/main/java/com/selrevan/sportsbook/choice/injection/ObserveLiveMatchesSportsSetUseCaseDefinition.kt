/*
 * Koin definition assembling ObserveLiveMatchesSportsSetUseCase from seven dependencies, each
 * resolved from the scope by its constructor parameter type. Unlike the other definitions here it
 * is not internal, so code outside this module can reference it.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveMatchesSportsSetUseCase
import org.koin.core.definition.Definition

val ObserveLiveMatchesSportsSetUseCaseDefinition: Definition<ObserveLiveMatchesSportsSetUseCase> =
    {
        ObserveLiveMatchesSportsSetUseCase(
            configurationProvider = get(),
            getObservableRelevantLiveMatchesOperation = get(),
            getSportNavigationTextOperation = get(),
            pinedMatchQueries = get(),
            favoriteSportDomainQueries = get(),
            favoriteRegionDomainQueries = get(),
            favouriteLeaguesOperation = get()
        )
    }
