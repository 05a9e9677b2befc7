/*
 * Builds a PinTicketUseCase for Koin by resolving the PinTicketsOperation from the calling scope.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.integration.domain.api.operation.PinTicketsOperation
import com.selrevan.sportsbook.betting.integration.domain.usecase.PinTicketUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PinTicketUseCaseDefinition :
    Function2<Scope, ParametersHolder, PinTicketUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PinTicketUseCase {
        // The operation is fetched by its interface type and passed under the constructor's
        // pinTicketsOperation name, and resolution fails if the scope has no binding for it.
        val pinTicket = scope.get<PinTicketsOperation>(clazz = PinTicketsOperation::class)
        return PinTicketUseCase(
            pinTicketsOperation = pinTicket
        )
    }
}
