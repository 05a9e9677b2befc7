/*
 * Supplies a factory lambda for Koin that resolves the selected-market-type operation and wraps it
 * in the use case that reads it.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetSelectedMarketTypeOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetSelectedMarketTypeUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The observe variant asks for this same operation type. Injection parameters are ignored.
 */
@Suppress("FunctionName")
internal fun GetSelectedMarketTypeUseCaseFactory(): (Scope, ParametersHolder) -> GetSelectedMarketTypeUseCase =
    { scope, _ ->
        val operation: GetSelectedMarketTypeOperation = scope.get()
        GetSelectedMarketTypeUseCase(operation)
    }
