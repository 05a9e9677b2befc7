/*
 * Represents one maxicombi combination whose sortings' odds multiply into a combined odd; both win
 * methods scale that odd by `special`, round it, and pass it with the stake to BetCalc.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub

import com.selrevan.sportsbook.betting.integration.domain.util.BetCalc
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.productOf
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.round2
import kotlinx.serialization.Serializable

@Serializable
data class MaxicombiCombination(
    val tag: List<MaxicombiSorting.Tag>,
    val sortings: List<MaxicombiSorting>
) {
    /**
     * Computed once at construction, e.g. sortings with odds 2.0 and 1.5 give 3.0.
     */
    val totalOdd: Double = sortings.productOf { it.totalOdd }
    /**
     * Tags A and B give "AB".
     */
    val combinationName: String = tag.joinToString(separator = "") { it.name }

    fun calcCombinationWin(combinationStake: Double, special: Double): Double {
        // Scaling comes before round2, so rounding applies to the final odd, not to each factor.
        val combinationOdd = (totalOdd * special).round2()
        return BetCalc.calcTotalWin(combinationStake, combinationOdd)
    }

    /**
     * Builds the same odd as calcCombinationWin; only the BetCalc function differs.
     */
    fun calcCombinationWinWithoutExtraFee(combinationStake: Double, special: Double): Double {
        val combinationOdd = (totalOdd * special).round2()
        return BetCalc.calcTotalWinWithoutExtraFee(combinationStake, combinationOdd)
    }
}
