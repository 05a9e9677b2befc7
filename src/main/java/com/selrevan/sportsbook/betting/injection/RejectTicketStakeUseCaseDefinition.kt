/*
 * Builds a RejectTicketStakeUseCase for Koin by resolving the RejectTicketStakeOperation from the
 * calling scope, in the same shape as the accept-stake definition.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.domain.api.operation.RejectTicketStakeOperation
import com.selrevan.sportsbook.betting.domain.usecase.RejectTicketStakeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RejectTicketStakeUseCaseDefinition : Function2<Scope, ParametersHolder, RejectTicketStakeUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): RejectTicketStakeUseCase {
        // The lookup is by the operation interface, and construction fails here if the scope has
        // no binding for it.
        val rejectTicketStakeOperation = scope.get<RejectTicketStakeOperation>(clazz = RejectTicketStakeOperation::class)
        return RejectTicketStakeUseCase(
            rejectTicketStakeOperation = rejectTicketStakeOperation,
        )
    }
}
