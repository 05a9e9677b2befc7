/*
 * Koin definition that builds PinningHandler from the ticket-pinning use case and an execution
 * scope, both resolved by type.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.ui.betslip.handler.PinningHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val pinningHandlerFactory: Scope.(ParametersHolder) -> PinningHandler = {
    PinningHandler(
        pinTicketUseCase = get(),
        executionScope = get(),
    )
}
