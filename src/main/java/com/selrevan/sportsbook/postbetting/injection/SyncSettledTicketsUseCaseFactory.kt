/*
 * Creates a SyncSettledTicketsUseCase wrapping a SyncSettledTicketsOperation taken from the Koin
 * scope.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.domain.operation.SyncSettledTicketsOperation
import com.selrevan.sportsbook.postbetting.domain.usecase.SyncSettledTicketsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SyncSettledTicketsUseCaseFactory : Function2<Scope, ParametersHolder, SyncSettledTicketsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncSettledTicketsUseCase {
        // The declared type on operation selects the definition; if none exists, Koin throws
        // before the use case is made.
        val operation: SyncSettledTicketsOperation = scope.get()
        return SyncSettledTicketsUseCase(operation)
    }
}
