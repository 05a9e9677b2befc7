/*
 * Models a bet calculation's outcome as two closed variants: a combination result with group odds,
 * combination groups and errors, and a single total-odd result. Both expose win, pay and stake
 * through the shared abstract totals, so callers read totals without checking the variant.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

sealed class BetResult {

    abstract val totalWin: Double
    abstract val totalPay: Double
    abstract val totalStake: Double

    data class MaxiCombiResult(
        val groupOdds: Map<Odd.OddGroup, Double>,
        override val totalWin: Double,
        override val totalPay: Double,
        override val totalStake: Double,
        val combiOdds: List<CombiGroup>,
        val errors: Map<Int, Pair<WinResult, WinResult>>
    ) : BetResult() {
        /**
         * Prints only the three totals, replacing the generated data-class text that would list
         * the odds maps, groups and errors.
         */
        override fun toString(): String {
            return "totalWin:$totalWin | totalPay:$totalPay | totalStake:$totalStake"
        }
    }

    data class SoloAkoResult(
        val totalOdd: Double,
        override val totalWin: Double,
        override val totalPay: Double,
        override val totalStake: Double
    ) : BetResult()

}
