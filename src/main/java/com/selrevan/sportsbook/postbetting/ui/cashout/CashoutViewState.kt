/*
 * Holds the screen state for a cashout flow as an immutable data class, an enum for the step of
 * the cashout action, and four ready-made states in the companion object. Each preset pairs a
 * Cashout with two amount strings and one CashoutPerformState.
 */
package com.selrevan.sportsbook.postbetting.ui.cashout

import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Cashout
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber

/**
 * Amounts are kept as strings, so this class does no arithmetic on them. Being a data class, any
 * change yields a new instance through copy.
 */
data class CashoutViewState(
    val cashout: Cashout,
    val cashoutedValue: String,
    val expectedValue: String,
    val cashoutPerformState: CashoutPerformState,
    val isDeposit: Boolean
) : ViewState {

    /**
     * The presets below use only CLOSED, SUCCESS and INVALID_VALUE.
     */
    enum class CashoutPerformState {
        OPENED,
        IN_PROGRESS,
        SUCCESS,
        INVALID_VALUE,
        ERROR,
        CLOSED
    }

    companion object {
        /**
         * Starts CLOSED with both amount strings at "0.0", while its Cashout still carries
         * non-zero strings. The displayed values and the Cashout values are separate fields.
         */
        val INITIAL = CashoutViewState(
            Cashout(
            TicketNumber("222 002 088 034 189 823"),
            true,
            "12.34",
            "10.26"),
            cashoutedValue = "0.0",
            expectedValue = "0.0",
            cashoutPerformState = CashoutPerformState.CLOSED,
            isDeposit = false
        )

        val SUCCESS = CashoutViewState(
            Cashout(
                TicketNumber("489 655"),
                true,
                "0.0",
                "0.0",
            ),
            cashoutedValue = "12.0",
            expectedValue = "0.0",
            cashoutPerformState = CashoutPerformState.SUCCESS,
            isDeposit = false
        )

        /**
         * Differs from SUCCESS in three ways: false instead of true is passed to Cashout,
         * cashoutedValue is "0.0", and the state is CLOSED.
         */
        val NOT_ALLOWED = CashoutViewState(
            Cashout(
                TicketNumber("489 655"),
                false,
                "0.0",
                "0.0",
            ),
            cashoutedValue = "0.0",
            expectedValue = "0.0",
            cashoutPerformState = CashoutPerformState.CLOSED,
            isDeposit = false
        )

        /**
         * Sets expectedValue to "15.0" against Cashout strings "13.0" and "14.0", so none of the
         * three amounts match.
         */
        val INVALID_VALUE = CashoutViewState(
            Cashout(
                TicketNumber("489 655"),
                true,
                "13.0",
                "14.0",
            ),
            cashoutedValue = "0.0",
            expectedValue = "15.0",
            cashoutPerformState = CashoutPerformState.INVALID_VALUE,
            isDeposit = false
        )
    }
}
