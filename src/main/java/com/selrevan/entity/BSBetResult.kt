/*
 * Models a bet outcome as a sealed hierarchy whose two variants share total win, pay and stake;
 * the combi variant adds per-group odds, combination groups and errors pairing two win results per
 * integer key.
 */
package com.selrevan.entity

import kotlinx.serialization.Serializable

sealed class BSBetResult {
    abstract val totalWin: Double
    abstract val totalPay: Double
    abstract val totalStake: Double

    @Serializable
    data class BSMaxiCombiResult(
        val groupOdds: Map<BSOdd.BSOddGroup, Double>,
        override val totalWin: Double,
        override val totalPay: Double,
        override val totalStake: Double,
        val combiOdds: List<CombiGroup>,
        val errors: Map<Int, Pair<WinResult, WinResult>>
    ) : BSBetResult() {
        /**
         * Shows only the three totals, omitting odds, combinations and errors.
         */
        override fun toString(): String {
            return "totalWin:$totalWin | totalPay:$totalPay | totalStake:$totalStake"
        }
    }
    @Serializable
    data class BSSoloAkoResult(
        val totalOdd: Double,
        override val totalWin: Double,
        override val totalPay : Double,
        override val totalStake: Double,
    ) : BSBetResult()
}
