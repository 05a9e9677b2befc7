/*
 * Holds a ticket's cashout offer as text amounts and decides whether it may be taken; the
 * companion turns two numeric values into a direction state.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

import com.selrevan.tool.castToDecimal

data class Cashout(
    val ticketNumber: TicketNumber,
    val cashoutPermitted: Boolean,
    val valueBrutto: String,
    val value: String,
    val state: CashoutValueState = CashoutValueState.EQUALS,
) {

    /**
     * Allowed only if permitted and castToDecimal gives at least 1.0 for both amounts; e.g. value
     * 0.99 blocks the cashout.
     */
    fun isCashoutAllowed() = cashoutPermitted &&
            value.castToDecimal() >= 1.0 &&
            valueBrutto.castToDecimal() >= 1.0

    enum class CashoutValueState {
        EQUALS, UP, DOWN
    }

    companion object {
        /**
         * Equal values give EQUALS; e.g. old 5.0 and new 6.0 gives UP.
         */
        fun getStateByValues(oldValue: Double, newValue: Double) = when {
            newValue > oldValue -> CashoutValueState.UP
            newValue < oldValue -> CashoutValueState.DOWN
            else -> CashoutValueState.EQUALS
        }
    }
}
