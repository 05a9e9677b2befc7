/*
 * Builds a CreateTicketUseCase for Koin from three operations resolved from the calling scope: one
 * that creates a ticket and two that observe ticket status, one by polling and one by socket.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.domain.api.operation.CreateTicketOperation
import com.selrevan.sportsbook.betting.domain.api.operation.ObserveTicketStatusByPollingOperation
import com.selrevan.sportsbook.betting.domain.api.operation.ObserveTicketStatusBySocketOperation
import com.selrevan.sportsbook.betting.domain.usecase.CreateTicketUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CreateTicketUseCaseDefinition :
    Function2<Scope, ParametersHolder, CreateTicketUseCase> {
    /**
     * The use case comes from an expression body with each dependency looked up inline; all three
     * are keyed by interface type, so the polling and socket observers need separate bindings.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CreateTicketUseCase = CreateTicketUseCase(
        createTicketOperation =
            scope.get<CreateTicketOperation>(clazz = CreateTicketOperation::class),
        observeByPollingOperation =
            scope.get<ObserveTicketStatusByPollingOperation>(clazz = ObserveTicketStatusByPollingOperation::class),
        observeBySocketOperation =
            scope.get<ObserveTicketStatusBySocketOperation>(clazz = ObserveTicketStatusBySocketOperation::class),
    )
}
