/*
 * Builds an AcceptTicketStakeUseCase for Koin by resolving its one operation dependency from the
 * calling scope and passing it to the constructor, so each invocation returns a new use case
 * instance.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.domain.api.operation.AcceptTicketStakeOperation
import com.selrevan.sportsbook.betting.domain.usecase.AcceptTicketStakeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AcceptTicketStakeUseCaseDefinition : Function2<Scope, ParametersHolder, AcceptTicketStakeUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AcceptTicketStakeUseCase {
        // The lookup is by interface type, so whichever implementation the scope binds is the one
        // the use case calls.
        val acceptTicketStakeOperation = scope.get<AcceptTicketStakeOperation>(clazz = AcceptTicketStakeOperation::class)
        return AcceptTicketStakeUseCase(
            acceptTicketStakeOperation = acceptTicketStakeOperation,
        )
    }
}
