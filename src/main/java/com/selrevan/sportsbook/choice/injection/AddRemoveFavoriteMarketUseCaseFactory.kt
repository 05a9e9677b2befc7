/*
 * Supplies a factory lambda for Koin that takes the favorite-market add/remove operation from the
 * scope and wraps it in its use case.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.AddRemoveFavoriteMarketOperation
import com.selrevan.sportsbook.choice.domain.usecase.AddRemoveFavoriteMarketUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters passed at injection are ignored, and only the scope is read.
 */
@Suppress("FunctionName")
internal fun AddRemoveFavoriteMarketUseCaseFactory(): (Scope, ParametersHolder) -> AddRemoveFavoriteMarketUseCase =
    { scope, _ ->
        val operation: AddRemoveFavoriteMarketOperation = scope.get()
        AddRemoveFavoriteMarketUseCase(operation)
    }
