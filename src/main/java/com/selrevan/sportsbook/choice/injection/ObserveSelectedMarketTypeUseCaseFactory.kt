/*
 * Supplies a factory lambda for Koin that resolves the selected-market-type operation and wraps it
 * in the observer use case.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetSelectedMarketTypeOperation
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSelectedMarketTypeUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The get variant asks for this same operation type. Injection parameters are ignored.
 */
@Suppress("FunctionName")
internal fun ObserveSelectedMarketTypeUseCaseFactory(): (Scope, ParametersHolder) -> ObserveSelectedMarketTypeUseCase =
    { scope, _ ->
        val operation: GetSelectedMarketTypeOperation = scope.get()
        ObserveSelectedMarketTypeUseCase(operation)
    }
