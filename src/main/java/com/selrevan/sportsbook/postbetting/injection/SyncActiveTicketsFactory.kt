/*
 * Creates a SyncActiveTicketsUseCase for Koin, wrapping a SyncActiveTicketsOperation resolved from
 * the requesting scope; injection parameters are not used.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.domain.operation.SyncActiveTicketsOperation
import com.selrevan.sportsbook.postbetting.domain.usecase.SyncActiveTicketsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SyncActiveTicketsFactory : (Scope, ParametersHolder) -> SyncActiveTicketsUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SyncActiveTicketsUseCase {
        // Looked up on every invoke, so each new use case gets the operation the current scope
        // binds.
        val syncActiveTicketsOperation = scope.get<SyncActiveTicketsOperation>()
        return SyncActiveTicketsUseCase(
            syncActiveTicketsOperation
        )
    }
}
