/*
 * Turns a bet's total stake and expected win into multiwin splits, each a count of identical
 * coupons with its own stake and win, and sums stakes, wins and extraTax back out of such split
 * lists. createInnitSplit and calculateMultiwinSplits build the splits. Both get each split's win
 * from BetCalculator.calculateWin through calculateWinValue. calculateBet and the getTotal*
 * helpers multiply each split's per-coupon figure by its count. getMaxWinningsSuggestion reuses
 * the private getSplits to test a proposed per-split win cap against a floor taken from
 * BetCalculator.calculateMinimalStakeWin.
 */
package com.selrevan.core.bets

import com.selrevan.entity.BSBet
import com.selrevan.entity.BSBetMultiWinSplit
import com.selrevan.entity.BSBetResult
import com.selrevan.entity.WinResult
import com.selrevan.tool.Logger
import com.selrevan.util.round2
import com.selrevan.util.round2HalfUp
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Calculates MultiWin
 */
object MultiwinCalculator {

    /**
     * Lower bound for the minimal split win in getMinimalStakeWinValue; a smaller raw value from
     * BetCalculator is raised to this.
     */
    private const val MINIMAL_SPLIT_WIN_VALUE = 50.0

    /**
     * In createInnitSplit, a total stake below this always gives a single split, whatever the win.
     */
    private const val MULTIWIN_SPLIT_STAKE_THRESHOLD = 4.00

    /**
     * Per-split win cap for createInnitSplit; a total win at or below it stays as one split.
     */
    private const val MULTIWIN_SPLIT_WIN_THRESHOLD = 2_000.0

    const val MULTIWIN_MIN_COUPON_COUNT = 1

    /**
     * Upper limit on the split count in createInnitSplit only; getSplits applies no such limit.
     */
    const val MULTIWIN_MAX_COUPON_COUNT = 100


    /**
     * Combined odds are the product of all odds, and reduce throws on an empty odds list. Both win
     * totals and the stake total come from the splits already stored on the bet, not from the
     * odds.
     */
    fun calculateBet(bet: BSBet): BSBetResult {
        val combinedOdds = bet.odds.map { it.value }.reduce { acc, d -> acc * d }
        return BSBetResult.BSSoloAkoResult(
            combinedOdds,
            getTotalWin(
                splits = bet.multiwinSplits,
                includeTax = false,
            ),
            getTotalWin(
                splits = bet.multiwinSplits,
                includeTax = true,
            ),
            getTotalStake(bet.multiwinSplits)
        )
    }

    fun createMultiwinSplit(
        stake: Double,
        totalOdd: Double,
        copyCount: Int,
    ): BSBetMultiWinSplit {
        val winResult = calculateWinValue(stake, totalOdd)
        return BSBetMultiWinSplit(
            count = copyCount,
            stake = stake,
            winToPay = winResult,
        )
    }

    /**
     * Returns count times netto when includeExtraTax is true, otherwise count times brutto.
     */
    fun calculateTotalWin(
        split: BSBetMultiWinSplit,
        includeExtraTax: Boolean = true,
    ): Double =
        split.run {
            count * if (includeExtraTax) {
                winToPay.netto
            } else {
                winToPay.brutto
            }
        }


    /**
     * With a stake of 10 and a win of 5000, ceil(5000 / 2000) = 3, so this gives 3 coupons at
     * round2(10 / 3) each. The sum of rounded stakes may then differ slightly from totalStake.
     */
    fun createInnitSplit(
        totalWin: Double,
        totalStake: Double,
        totalOdds: Double,
    ): BSBetMultiWinSplit =

        if (totalStake < MULTIWIN_SPLIT_STAKE_THRESHOLD ||
            totalWin <= MULTIWIN_SPLIT_WIN_THRESHOLD
        ) {
            createMultiwinSplit(
                stake = totalStake,
                totalOdd = totalOdds,
                copyCount = 1,
            )
        } else {
            var numberOfSplits: Int = ceil(totalWin / MULTIWIN_SPLIT_WIN_THRESHOLD).toInt()
            if (numberOfSplits > MULTIWIN_MAX_COUPON_COUNT) {
                numberOfSplits = MULTIWIN_MAX_COUPON_COUNT
            }
            createMultiwinSplit(
                stake = round2(totalStake / numberOfSplits),
                totalOdd = totalOdds,
                copyCount = numberOfSplits,
            )
        }

    fun calculateMultiwinSplits(
        totalAllStake: Double,
        totalAllWin: Double,
        totalMaxSplitWin: Double,
        totalOdds: Double,
    ): List<BSBetMultiWinSplit> {
        Logger().d(
            """(MultiwinCalculator.kt:25) - calculateMultiwinSplits():
 totalAllStake = $totalAllStake,
 totalAllWin = $totalAllWin,
 totalMaxSplitWin = $totalMaxSplitWin"""
        )
        val resultSplit: MutableList<BSBetMultiWinSplit> = mutableListOf()
        // A zero stake or a zero cap gives an empty list, and nothing downstream divides by the
        // cap.
        if (totalAllStake == 0.0 || totalMaxSplitWin == 0.0) {
            return resultSplit
        }
        val totalAllStakeRounded = round2HalfUp(totalAllStake)
        // The stake is rounded half up, and the win is computed from the rounded stake.
        if (totalAllWin <= totalMaxSplitWin) {
            resultSplit.add(
                BSBetMultiWinSplit(
                    count = 1,
                    stake = totalAllStakeRounded,
                    winToPay = calculateWinValue(totalAllStakeRounded, totalOdds),
                ),
            )
            return resultSplit
        }

        // Only the part of the win above 500_000 lowers the stake. Win 600000 at odds 10 subtracts
        // round2(100000 / 10 / 0.88), which is round2 of about 11363.64.
        val totalStakeCorrected = if (totalAllWin > 500_000) {
            totalAllStakeRounded - round2((totalAllWin - 500_000) / totalOdds / 0.88)
        } else {
            totalAllStakeRounded
        }
        resultSplit.addAll(
            getSplits(
                totalAllWin = totalAllWin,
                totalMaxSplitWin = totalMaxSplitWin,
                totalAllStakeCorrected = totalStakeCorrected,
                odds = totalOdds,
            )
        )
        Logger()
            .d("(MultiwinCalculator.kt:74) - calculateMultiwinSplits(): \n$resultSplit")
        return resultSplit
    }

    private fun getSplits(
        totalAllWin: Double,
        totalMaxSplitWin: Double,
        totalAllStakeCorrected: Double,
        odds: Double,
    ): ArrayList<BSBetMultiWinSplit> {
        val splits = ArrayList<BSBetMultiWinSplit>()
        // For a win of 5000 and a cap of 2000, count is 2.5, so ceil is 3 and floor is 2.
        val count = totalAllWin / totalMaxSplitWin
        val ceil = kotlin.math.ceil(count)
        val roundedStake = round2(totalAllStakeCorrected / ceil)
        var remainingStake = totalAllStakeCorrected - ceil * roundedStake
        val floor = kotlin.math.floor(count)
        val stakeCorrectedRounded = round2(totalAllStakeCorrected / floor)

        // With a stake of 5, ceil gives round2(5 / 3) = 1.67, which is below 2.0, while floor
        // gives 2.5. So 2 coupons of 2.5 are used and remainingStake is recomputed from the floor
        // case as 0.
        if (roundedStake < 2.0 && stakeCorrectedRounded >= 2.0) {
            remainingStake = totalAllStakeCorrected - floor * stakeCorrectedRounded
            addedCorrectSplit(splits, floor, stakeCorrectedRounded, odds)
        } else {
            addedCorrectSplit(splits, ceil, roundedStake, odds)
        }

        // Leftover stake becomes one extra coupon only when it is above 2.0. Smaller rounding
        // leftovers are dropped from the splits.
        if (remainingStake > 2.0) {
            splits.add(
                BSBetMultiWinSplit(
                    count = 1,
                    stake = remainingStake,
                    winToPay = calculateWinValue(remainingStake, odds),
                ),
            )
        }
        return splits
    }

    /**
     * The Double count is truncated by toInt, so callers pass the already ceiled or floored value.
     */
    private fun addedCorrectSplit(
        splits: ArrayList<BSBetMultiWinSplit>,
        splitCount: Double,
        splitStakeRounded: Double,
        odds: Double,
    ) {
        splits.add(
            BSBetMultiWinSplit(
                count = splitCount.toInt(),
                stake = splitStakeRounded,
                winToPay = calculateWinValue(
                    stake = splitStakeRounded,
                    odds = odds,
                ),
            ),
        )
    }

    private fun calculateWinValue(stake: Double, odds: Double): WinResult =
        BetCalculator.calculateWin(stake, odds)

    /**
     * Total number of coupons across all splits; an empty list gives 0.
     */
    fun getSplitCount(splits: List<BSBetMultiWinSplit>): Int {
        var res = 0
        for (split in splits) {
            res += split.count
        }
        return res
    }

    fun getTotalWin(
        splits: List<BSBetMultiWinSplit>,
        includeTax: Boolean,
    ): Double {
        // Per-coupon netto or brutto times count, summed; an empty list gives 0.0.
        return splits.map { it.winToPay.run { if (includeTax) netto else brutto } * it.count }
            .sum()
    }

    fun getTotalWinDouble(
        splits: List<BSBetMultiWinSplit>,
        includeTax: Boolean,
    ): Double {
        return getTotalWin(splits, includeTax)
    }

    fun getTotalStake(splits: List<BSBetMultiWinSplit>): Double {
        return splits.map { it.stake * it.count }.sum()
    }

    fun getTotalExtraTax(splits: List<BSBetMultiWinSplit>): Double {
        return splits.map { it.winToPay.extraTax * it.count }.sum()
    }

    fun getTotalExtraTaxDouble(splits: List<BSBetMultiWinSplit>): Double {
        return getTotalExtraTax(splits)
    }

    fun getTotalStakeDouble(splits: List<BSBetMultiWinSplit>): Double {
        return getTotalStake(splits)
    }

    /**
     * Rounds the per-split win up to a whole number, so 5000 over 3 splits gives 1667.0.
     */
    fun calculateMaxSplitWin(numOfSplits: Int, totalAllWin: Double): Double {
        return ceil(totalAllWin / numOfSplits)
    }

    /**
     * The offset is added after the floor is applied, so a raw 30 with offset 5 gives 55.
     */
    private fun getMinimalStakeWinValue(
        combinedOdds: Double,
        winningsFixedOffset: Double = 0.0,
    ): Double {
        val minimalStakeWinValue = getMinimalStakeWinValueRaw(combinedOdds)

        val minimalSplitValue = if (minimalStakeWinValue < MINIMAL_SPLIT_WIN_VALUE) {
            MINIMAL_SPLIT_WIN_VALUE
        } else {
            minimalStakeWinValue
        }

        return minimalSplitValue + winningsFixedOffset
    }

    fun getMaxWinningsSuggestion(
        totalAllWin: Double,
        totalOdds: Double,
        totalMaxSplitWin: Double,
        totalStake: Double,
        offset: Double = 0.0,
    ): Double {
        val minimalStakeWinValueBrutto = getMinimalStakeWinValue(
            totalOdds,
            winningsFixedOffset = offset,
        )

        // The minimal value is returned directly only if it is above the current cap and no split
        // built with it as the cap pays less than it in brutto.
        if (minimalStakeWinValueBrutto > totalMaxSplitWin) {
            if (!isMaxSplitWinningLowerThan(
                    splits = getSplits(
                        totalAllWin = totalAllWin,
                        totalMaxSplitWin = minimalStakeWinValueBrutto,
                        totalAllStakeCorrected = totalStake,
                        odds = totalOdds
                    ),
                    value = minimalStakeWinValueBrutto
                )
            ) {
                return minimalStakeWinValueBrutto
            }
        }

        // Win of one split when the whole win is divided by the minimal split win
        val splitFull = floor(totalAllWin / minimalStakeWinValueBrutto)
        // With a total win of 1000 and a minimal value of 50, splitFull is 20, and the suggestion
        // is the brutto win of one coupon staked round2(totalStake / 20), plus the offset.
        val stakeSplit = round2(totalStake / splitFull)

        val totalWinValue = BetCalculator.calculateWin(
            stakeSplit,
            totalOdds
        ).brutto

        return totalWinValue + offset
    }

    fun getMinimalStakeWinValueRaw(
        totalOdds: Double
    ) = BetCalculator.calculateMinimalStakeWin(totalOdds).brutto

    /**
     * True if at least one split's brutto is strictly below value; an empty list gives false.
     */
    fun isMaxSplitWinningLowerThan(
        splits: List<BSBetMultiWinSplit>,
        value: Double,
    ): Boolean = splits.any { it.winToPay.brutto < value }
}
