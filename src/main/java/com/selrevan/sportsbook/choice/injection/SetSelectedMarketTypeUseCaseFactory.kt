/*
 * Supplies a factory lambda for Koin that resolves the set-market-type operation and wraps it in
 * the use case that sets the selected market type.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.SetSelectedMarketTypeOperation
import com.selrevan.sportsbook.choice.domain.usecase.SetSelectedMarketTypeUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored, and the operation comes only from the scope.
 */
@Suppress("FunctionName")
internal fun SetSelectedMarketTypeUseCaseFactory(): (Scope, ParametersHolder) -> SetSelectedMarketTypeUseCase =
    { scope, _ ->
        val operation: SetSelectedMarketTypeOperation = scope.get()
        SetSelectedMarketTypeUseCase(operation)
    }
