/*
 * Supplies a factory lambda for Koin that wraps the prematch league operation from the scope in
 * the league observer use case.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetPrematchLeagueOperation
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLeagueUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored.
 */
@Suppress("FunctionName")
internal fun ObserveLeagueUseCaseFactory(): (Scope, ParametersHolder) -> ObserveLeagueUseCase =
    { scope, _ ->
        val operation: GetPrematchLeagueOperation = scope.get()

        ObserveLeagueUseCase(operation)
    }
