/*
 * Holds a bet's cashout offer with net and gross values and a permission flag. The companion
 * factory builds it from a calculation response item, and isCashoutAllowed checks the flag against
 * both amounts.
 */
package com.selrevan.entity

import com.selrevan.dto.CashoutCalculationResponse
import com.selrevan.tool.castToDecimal
import com.selrevan.util.round2HalfUp
import kotlinx.serialization.Serializable

@Serializable
data class BSBetCashout(
    val permitted: Boolean,
    val value: Double,
    var value_gross: Double,
    var oldValue: Double = 0.0,
) {

    companion object {
        fun fromCashoutItem(cashoutItem: CashoutCalculationResponse.CashoutItem): BSBetCashout {
            val value = cashoutItem.valueNetto
            val valueGross = cashoutItem.valueBrutto

            // Missing fields become not permitted and 0.0, so such an item never passes
            // isCashoutAllowed.
            return BSBetCashout(
                permitted = cashoutItem.isPermitted ?: false,
                value = value?.castToDecimal() ?: 0.0,
                value_gross = valueGross?.castToDecimal() ?: 0.0,
            )
        }
    }

    fun getOldValueString() = oldValue.toString()

    fun getValueString() = value.toString()

    /**
     * The net value to the grosz (half up).
     */
    val valueRounded: Double
        get() = value.round2HalfUp()

    fun getValueGrossString() = value_gross.toString()

    /**
     * For example, permitted with net 0.99 and gross 5.0 gives false, because both amounts must
     * reach 1.
     */
    val isCashoutAllowed: Boolean
        get() = permitted && value >= 1 && value_gross >= 1
}
