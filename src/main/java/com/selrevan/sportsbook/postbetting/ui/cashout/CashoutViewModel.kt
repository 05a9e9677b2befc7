/*
 * Drives a cash-out screen for one ticket. The view state is first built from the passed
 * arguments. Once the current client info loads, the client id is stored and a fresh calculation
 * is requested, and its result replaces the cashout in state. When the user confirms, the current
 * value and client id go to the perform use case, and each emitted CashoutState is mapped into the
 * perform state, cashed-out value and expected value.
 */
package com.selrevan.sportsbook.postbetting.ui.cashout

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.integration.domain.usecase.GetCurrentClientInfoUseCase
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.postbetting.domain.usecase.CalculateCashoutUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.CashoutPerformArgs
import com.selrevan.sportsbook.postbetting.domain.usecase.CashoutPerformUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.CashoutState
import com.selrevan.sportsbook.postbetting.domain.util.updateCashout
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Cashout
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutCalculation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutResult
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber
import com.selrevan.sportsbook.postbetting.ui.mapping.toCashout

class CashoutViewModel(
    cashoutArgs: CashoutArgs,
    private val calculateCashoutUseCase: CalculateCashoutUseCase,
    private val cashoutPerformUseCase: CashoutPerformUseCase,
    clientInfoUseCase: GetCurrentClientInfoUseCase,
) : SharedViewModel<CashoutViewState, CashoutEvent>(),
    CashoutScreen.Actions {

    private val logger = Logger.withTag("CashoutViewModel")
    /**
     * Stays empty until client info succeeds, so a perform request made earlier sends an empty
     * client id.
     */
    private var clientId: String = ""

    init {
        execute(clientInfoUseCase) {
            onSuccess {
                // A null client info leaves an empty id.
                clientId = it?.id?.toString() ?: ""
                // The calculation starts only after client info succeeds, so the ticket's figures
                // stay at the argument values until then.
                performCalculateCashout(listOf(viewState.value.cashout.ticketNumber))
            }
        }
    }

    /**
     * value and valueBrutto both start from the argument's valueBrutto, and the string "0.0" marks
     * the cashed-out and expected values as not yet known.
     */
    override val viewState = MutableValue(
        CashoutViewState(
            cashout = Cashout(
                ticketNumber = TicketNumber(cashoutArgs.ticketNumber),
                cashoutPermitted = cashoutArgs.cashoutPermitted,
                value = cashoutArgs.valueBrutto,
                valueBrutto = cashoutArgs.valueBrutto
            ),
            cashoutedValue = "0.0",
            expectedValue = "0.0",
            cashoutPerformState = CashoutViewState.CashoutPerformState.OPENED,
            isDeposit = cashoutArgs.isDeposit
        )
    )

    override fun onRedirectToMyBets() {
        sendEvent(CashoutEvent.MyBetsOpen)
    }

    /**
     * acceptChanges is sent as toleration, and the request always uses the value currently held in
     * state.
     */
    override fun onCashoutPerform(acceptChanges: Boolean) {
        val args = CashoutPerformArgs(
            ticketNumber = viewState.value.cashout.ticketNumber.value,
            cashoutValue = viewState.value.cashout.value,
            toleration = acceptChanges,
            cashoutUuid = "",
            clientId = clientId
        )
        execute(cashoutPerformUseCase, args) {
            onNext {
                // These start at "0.0" for every emission, so a later emission clears figures that
                // an earlier one set.
                var state: CashoutViewState.CashoutPerformState
                var cashoutedValue = "0.0"
                var cashoutExceptedValue = "0.0"
                when (it) {
                    is CashoutState.Loading -> state = CashoutViewState.CashoutPerformState.IN_PROGRESS
                    is CashoutState.Success -> {
                        state = CashoutViewState.CashoutPerformState.SUCCESS
                        cashoutedValue = it.cashoutResult.cashoutedValue
                    }

                    is CashoutState.ProcessingError -> if (it.cashoutResult.cashoutState == CashoutResult.CashoutResultState.CASHOUT_INVALID_VALUE) {
                        state = CashoutViewState.CashoutPerformState.INVALID_VALUE
                        cashoutExceptedValue = it.cashoutResult.cashoutExceptedValue
                    } else {
                        state = CashoutViewState.CashoutPerformState.ERROR
                    }
                }
                // If the server expects "12.50", both value and valueBrutto become "12.50", so a
                // retry sends that amount; otherwise the current valueBrutto is kept. The test
                // compares strings, so "0" or "0.00" would count as an expected value.
                val value = if (cashoutExceptedValue != "0.0") {
                    cashoutExceptedValue
                } else {
                    viewState.value.cashout.valueBrutto
                }
                viewState.value = viewState.value.copy(
                    cashout = viewState.value.cashout.copy(
                        value = value,
                        valueBrutto = value
                    ),
                    cashoutedValue = cashoutedValue,
                    expectedValue = cashoutExceptedValue,
                    cashoutPerformState = state,
                )
            }
            // Only the perform state changes here; the shown values and the amount stay as they
            // were.
            onError {
                viewState.value = viewState.value.copy(
                    cashoutPerformState = CashoutViewState.CashoutPerformState.ERROR
                )
                logger.e(it)
            }
        }
    }

    /**
     * Perform calculation for cash out
     *
     * @param ticketNumbers - ticket's numbers, for available for cash out
     */
    private fun performCalculateCashout(ticketNumbers: List<TicketNumber>) {
        // With an empty list, no calculation request is made.
        if (ticketNumbers.isNotEmpty()) {
            execute(calculateCashoutUseCase, ticketNumbers) {
                // Each CashoutCalculation passed to this callback replaces the screen's cashout.
                updateCashout(ticketNumbers, logger) { cashoutCalculation ->
                    updateCashoutForTicket(cashoutCalculation)
                }
            }
        }
    }

    /**
     * The whole cashout is replaced by the mapped calculation, including the value that
     * onCashoutPerform sends next.
     */
    private fun updateCashoutForTicket(cashoutCalculation: CashoutCalculation) {
        viewState.value = viewState.value.copy(
            cashout = cashoutCalculation.toCashout()
        )
    }

    /**
     * Gives the ticket number, permission flag, gross value and deposit flag used to build the
     * first view state.
     */
    data class CashoutArgs(
        val ticketNumber: String,
        val cashoutPermitted: Boolean,
        val valueBrutto: String,
        val isDeposit: Boolean,
    )
}
