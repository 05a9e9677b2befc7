/*
 * Supplies a factory lambda for Koin that resolves the prematch time-filter operation and wraps it
 * in the observable time-filter use case.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetPrematchTimeFilterOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetObservablePrematchTimeFilterUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It asks for the same operation type as the plain time-filter factory. Injection parameters are
 * ignored.
 */
@Suppress("FunctionName")
internal fun GetObservablePrematchTimeFilterUseCaseFactory(): (Scope, ParametersHolder) -> GetObservablePrematchTimeFilterUseCase =
    { scope, _ ->
        val operation: GetPrematchTimeFilterOperation = scope.get()
        GetObservablePrematchTimeFilterUseCase(operation)
    }
