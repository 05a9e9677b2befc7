/*
 * Supplies a factory lambda for Koin that resolves the set-time-filter operation and wraps it in
 * the use case that sets the prematch time filter.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.SetPrematchTimeFilterOperation
import com.selrevan.sportsbook.choice.domain.usecase.SetPrematchTimeFilterUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored, and the operation comes only from the scope.
 */
@Suppress("FunctionName")
internal fun SetPrematchTimeFilterUseCaseFactory(): (Scope, ParametersHolder) -> SetPrematchTimeFilterUseCase =
    { scope, _ ->
        val operation: SetPrematchTimeFilterOperation = scope.get()
        SetPrematchTimeFilterUseCase(operation)
    }
