/*
 * Serializable record pairing a count and stake with the win to pay.
 */
package com.selrevan.entity

import kotlinx.serialization.Serializable

@Serializable
data class BSBetMultiWinSplit(val count: Int, var stake: Double, var winToPay: WinResult) {
    /**
     * Computed once at construction, so reassigning winToPay later leaves this flag unchanged.
     */
    val hasExtraTax: Boolean = winToPay.extraTax > 0.0
}
