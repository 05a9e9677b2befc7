/*
 * Supplies a factory lambda for Koin that gives the sport favourite-state use case the
 * favorite-sport queries resolved from the scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteSportDomainQueries
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSportFavouriteStateUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored, and the queries are the only dependency read.
 */
@Suppress("FunctionName")
internal fun ObserveSportFavouriteStateUseCaseFactory(): (Scope, ParametersHolder) -> ObserveSportFavouriteStateUseCase =
    { scope, _ ->
        val queries: IFavoriteSportDomainQueries = scope.get()
        ObserveSportFavouriteStateUseCase(queries)
    }
