/*
 * Computes how many combinations of one size a system bet holds and what staking all of them
 * costs, by looking the count up in a fixed table.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

import kotlin.math.roundToInt

data class BetDeposit(
    val combination: Int,
    val betValue: Double) {
    /**
     * Both vars stay 0 until refreshData runs, and because they are declared in the class body,
     * the data class equals, hashCode and toString leave them out.
     */
    var betAllCombi = 0.0
    var combiCount = 0

    /**
     * In row n, entry k equals the binomial coefficient C(n, k+1). Entries are zero where the
     * combination size exceeds n.
     */
    private val loss01 = intArrayOf(1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    private val loss02 = intArrayOf(2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    private val loss03 = intArrayOf(3, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    private val loss04 = intArrayOf(4, 6, 4, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    private val loss05 = intArrayOf(5, 10, 10, 5, 1, 0, 0, 0, 0, 0, 0, 0, 0)
    private val loss06 = intArrayOf(6, 15, 20, 15, 6, 1, 0, 0, 0, 0, 0, 0, 0)
    private val loss07 = intArrayOf(7, 21, 35, 35, 21, 7, 1, 0, 0, 0, 0, 0, 0)
    private val loss08 = intArrayOf(8, 28, 56, 70, 56, 28, 8, 1, 0, 0, 0, 0, 0)
    private val loss09 = intArrayOf(9, 36, 84, 126, 126, 84, 36, 9, 1, 0, 0, 0, 0)
    private val loss10 = intArrayOf(10, 45, 120, 210, 252, 210, 120, 45, 10, 1, 0, 0, 0)
    private val loss11 = intArrayOf(11, 55, 165, 330, 462, 462, 330, 165, 55, 11, 1, 0, 0)
    private val loss12 = intArrayOf(12, 66, 220, 495, 792, 924, 792, 495, 220, 66, 12, 1, 0)
    private val loss13 = intArrayOf(13, 78, 286, 715, 1287, 1716, 1716, 1287, 715, 286, 78, 13, 1)

    private val losses: Array<IntArray> by lazy {
        arrayOf(
            loss01, loss02, loss03, loss04, loss05, loss06, loss07,
            loss08, loss09, loss10, loss11, loss12, loss13
        )
    }

    fun refreshData(sumCombi: Int) {
        // Both indexes are 1-based and must lie in 1..13, otherwise the lookup throws. For
        // example, sumCombi 3 and combination 2 give losses[2][1] = 3.
        combiCount = losses[sumCombi - 1][combination - 1]
        // Rounds to two decimals. Continuing the example with betValue 0.333: 3 × 0.333 × 100 =
        // 99.9, which rounds to 100, giving 1.0.
        betAllCombi = ((combiCount * betValue * 100.0).roundToInt() / 100.0)
    }
}
