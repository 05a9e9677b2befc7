/*
 * Holds a stake for one combination size; refreshData looks up how many combinations of that size
 * a selection of sumCombi picks yields and the total stake for them. Set betValue first, since
 * betAllCombi is computed from it.
 */
package com.selrevan.entity

import com.selrevan.core.bets.BetCalculator
import kotlinx.serialization.Serializable

@Serializable
data class BSBetDeposit(
    val combination: Int
) {
    var betValue: Double = .0
    var betAllCombi: Double = .0
    var combiCount: Int = 0
    /**
     * Row n holds C(n, k) at index k-1, for k from 1 to 13; entries where k exceeds n are 0.
     */
    private val loss01: IntArray = intArrayOf(1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    private val loss02: IntArray = intArrayOf(2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    private val loss03: IntArray = intArrayOf(3, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    private val loss04: IntArray = intArrayOf(4, 6, 4, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    private val loss05: IntArray = intArrayOf(5, 10, 10, 5, 1, 0, 0, 0, 0, 0, 0, 0, 0)
    private val loss06: IntArray = intArrayOf(6, 15, 20, 15, 6, 1, 0, 0, 0, 0, 0, 0, 0)
    private val loss07: IntArray = intArrayOf(7, 21, 35, 35, 21, 7, 1, 0, 0, 0, 0, 0, 0)
    private val loss08: IntArray = intArrayOf(8, 28, 56, 70, 56, 28, 8, 1, 0, 0, 0, 0, 0)
    private val loss09: IntArray = intArrayOf(9, 36, 84, 126, 126, 84, 36, 9, 1, 0, 0, 0, 0)
    private val loss10: IntArray = intArrayOf(10, 45, 120, 210, 252, 210, 120, 45, 10, 1, 0, 0, 0)
    private val loss11: IntArray = intArrayOf(11, 55, 165, 330, 462, 462, 330, 165, 55, 11, 1, 0, 0)
    private val loss12: IntArray = intArrayOf(12, 66, 220, 495, 792, 924, 792, 495, 220, 66, 12, 1, 0)
    private val loss13: IntArray = intArrayOf(13, 78, 286, 715, 1287, 1716, 1716, 1287, 715, 286, 78, 13, 1)

    // Combination counts per total size: losses[sumCombi - 1][combination - 1]
    private val losses: Array<IntArray> by lazy {
        arrayOf(
            loss01, loss02, loss03, loss04, loss05, loss06, loss07,
            loss08, loss09, loss10, loss11, loss12, loss13
        )
    }

    fun refreshData(sumCombi: Int) {
        // sumCombi and combination must both lie in 1..13 or indexing throws; e.g. sumCombi 5,
        // combination 2 reads losses[4][1] = 10, and a combination above sumCombi gives 0.
        this.combiCount = this.losses[sumCombi - 1][this.combination - 1]
        // E.g. 10 combinations at betValue 2.5 gives 25.0, which is then passed to
        // BetCalculator.round2Math.
        this.betAllCombi = BetCalculator.round2Math(this.combiCount * this.betValue)
    }
}
