/*
 * Carries a cashout outcome: one of four states plus the cashed-out and expected amounts, both
 * kept as strings.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

data class CashoutResult(
    val cashoutState: CashoutResultState,
    val cashoutedValue: String,
    val cashoutExceptedValue: String
) {
    enum class CashoutResultState {
        CASHOUT_OK,
        CASHOUT_INVALID_VALUE,
        CASHOUT_NOT_PERMITTED,
        CASHOUT_ERROR;
    }
}
