/*
 * Provides an ObserveSettledTicketsUseCase for Koin as a singleton object, building a fresh use
 * case on each invoke around a GetSettledTicketsFlowOperation resolved from the scope.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.domain.operation.GetSettledTicketsFlowOperation
import com.selrevan.sportsbook.postbetting.domain.usecase.ObserveSettledTicketsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveSettledTicketsFactory : (Scope, ParametersHolder) -> ObserveSettledTicketsUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): ObserveSettledTicketsUseCase {
        // Resolution happens per call and ignores params; Koin throws if the operation has no
        // registered definition.
        val getSettledTicketsFlowOperation = scope.get<GetSettledTicketsFlowOperation>()
        return ObserveSettledTicketsUseCase(
            getSettledTicketsFlowOperation,
        )
    }
}
