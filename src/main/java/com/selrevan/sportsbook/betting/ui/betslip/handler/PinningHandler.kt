/*
 * Runs the pin use case through the shared view model and reports progress as a state flow. The
 * state becomes PROCESSING when the call starts, then SUCCESS or ERROR from the callbacks.
 */
package com.selrevan.sportsbook.betting.ui.betslip.handler

import com.selrevan.core.ui.architecture.SharedViewModel
import co.touchlab.kermit.Logger
import com.selrevan.core.domain.scope.UseCaseExecutionScope
import com.selrevan.sportsbook.betting.domain.entity.PinTicketState
import com.selrevan.sportsbook.betting.integration.domain.usecase.PinTicketUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent

/**
 * Pins a ticket and updates the state with the outcome.
 */
class PinningHandler(
    private val pinTicketUseCase: PinTicketUseCase,
    private val executionScope: SharedViewModel<*, *>
) : KoinComponent {
    private val _state = MutableStateFlow(PinTicketState.READY)
    val state: Flow<PinTicketState> = _state

    fun pinTicket(ticketNumber: String) {
        _state.value = PinTicketState.PROCESSING

        executionScope.execute(pinTicketUseCase, ticketNumber) {
            onSuccess { result ->
                if (result.isNullOrEmpty()) {
                    _state.value = PinTicketState.SUCCESS
                } else {
                    _state.value = PinTicketState.ERROR
                }
            }

            // Failures are logged under the Betting tag and also end in ERROR, so observers leave
            // PROCESSING on every path.
            onError {
                Logger
                    .withTag("Betting")
                    .e(it) { "PinTicketsOperation failed" }

                _state.value = PinTicketState.ERROR
            }
        }
    }
}
