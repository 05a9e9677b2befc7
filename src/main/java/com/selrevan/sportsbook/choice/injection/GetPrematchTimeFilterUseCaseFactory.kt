/*
 * Supplies a factory lambda for Koin that resolves the prematch time-filter operation and hands it
 * to the plain time-filter use case.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetPrematchTimeFilterOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchTimeFilterUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored, and the operation comes only from the scope.
 */
@Suppress("FunctionName")
internal fun GetPrematchTimeFilterUseCaseFactory(): (Scope, ParametersHolder) -> GetPrematchTimeFilterUseCase =
    { scope, _ ->
        val operation: GetPrematchTimeFilterOperation = scope.get()
        GetPrematchTimeFilterUseCase(operation)
    }
