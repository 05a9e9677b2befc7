/*
 * Groups combinations of one width that share a per-combination stake and a special odd. It
 * derives each combination's odd and its win inputs, and rebuilds the group with new combinations
 * while keeping the width and stake.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub

import com.selrevan.sportsbook.betting.integration.domain.util.extensions.round2
import kotlinx.serialization.Serializable

@Serializable
data class MaxicombiCombinationGroup(
    val width: Int,
    val combinations: List<MaxicombiCombination>,
    val combinationStake: Double,
    val specialOdd: Double,
) {
    // Not part of equals/copy; serialized only when it differs from the computed default
    val groupStake: Double = (combinations.size * combinationStake).round2()

    fun createOddList(): List<Double> {
        // Scales each combination's totalOdd by the shared specialOdd, in list order; for example,
        // 4.0 × 1.5 = 6.0.
        return combinations.map { combination -> combination.totalOdd * specialOdd }
    }

    fun createCombinationWinValues(): List<Triple<MaxicombiCombination, Double, Double>> {
        // Each triple carries the stake and specialOdd unmultiplied.
        return combinations.map { combination ->
            Triple(combination, combinationStake, specialOdd)
        }
    }

    fun updateWith(
        combinations: List<MaxicombiCombination>,
        specialOdd: Double,
    ): MaxicombiCombinationGroup {
        // groupStake is recomputed for the new list; for example, 3 combinations at 2.0 give
        // round2(6.0).
        return MaxicombiCombinationGroup(
            width = this.width,
            combinations = combinations,
            combinationStake = this.combinationStake,
            specialOdd = specialOdd
        )
    }
}
