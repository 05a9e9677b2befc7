/*
 * Supplies a factory lambda for Koin that wraps the prematch region operation from the scope in
 * the region observer use case.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetPrematchRegionOperation
import com.selrevan.sportsbook.choice.domain.usecase.ObserveRegionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored.
 */
@Suppress("FunctionName")
internal fun ObserveRegionUseCaseFactory(): (Scope, ParametersHolder) -> ObserveRegionUseCase =
    { scope, _ ->
        val operation: GetPrematchRegionOperation = scope.get()
        ObserveRegionUseCase(operation)
    }
