/*
 * Supplies a factory lambda for Koin that gives the league favourite-state use case the
 * favorite-league queries resolved from the scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteLeagueDomainQueries
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLeagueFavouriteStateUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored, and the queries are the only dependency read.
 */
@Suppress("FunctionName")
internal fun ObserveLeagueFavouriteStateUseCaseFactory(): (Scope, ParametersHolder) -> ObserveLeagueFavouriteStateUseCase =
    { scope, _ ->
        val queries: IFavoriteLeagueDomainQueries = scope.get()

        ObserveLeagueFavouriteStateUseCase(queries)
    }
