/*
 * Provides an ObserveActiveTicketsUseCase for Koin as a singleton object, building a fresh use
 * case on each invoke around a GetActiveTicketsFlowOperation resolved from the scope.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.domain.operation.GetActiveTicketsFlowOperation
import com.selrevan.sportsbook.postbetting.domain.usecase.ObserveActiveTicketsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveActiveTicketsFactory : (Scope, ParametersHolder) -> ObserveActiveTicketsUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): ObserveActiveTicketsUseCase {
        // Resolution happens per call and ignores params; Koin throws if the operation has no
        // registered definition.
        val getActiveTicketsFlowOperation = scope.get<GetActiveTicketsFlowOperation>()
        return ObserveActiveTicketsUseCase(
            getActiveTicketsFlowOperation,
        )
    }
}
