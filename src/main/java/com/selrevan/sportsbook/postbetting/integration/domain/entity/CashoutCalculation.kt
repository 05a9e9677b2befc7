/*
 * Carries a nullable cashout calculation reply and reads its brutto amount as a number.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

data class CashoutCalculation(
    val ticketNumber: String?,
    val isPermitted: Boolean?,
    val valueBrutto: String?
) {
    /**
     * Null or unparseable text yields 0.0; e.g. "abc" gives 0.0.
     */
    fun getValue() = try {
        valueBrutto?.toDouble() ?: 0.0
    } catch (e: NumberFormatException) {
        0.0
    }
}
