/*
 * Splits a coupon's stake into equal parts so each part's win stays near a 2000.0 cap, and
 * precomputes each part's win with and without the extra fee. createInitialSplit picks the part
 * count, and each split then derives its win values when it is constructed.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub

import com.selrevan.core.domain.tools.formatMoneyDefault
import com.selrevan.sportsbook.betting.integration.domain.util.BetCalc
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.round2
import kotlin.math.ceil

/**
 * represents one of the coupon's split by maxWin with calculated values
 *
 * @param count stakes count
 * @param stake split stake value
 * @param odd split odd value
 */
class MultiwinSplit(
    val count: Int,
    val stake: Double,
    val odd: Double
) {

    val totalWin: Double = BetCalc.calcTotalWin(stake, odd)
    val totalWinWithoutExtraFee: Double = BetCalc.calcTotalWinWithoutExtraFee(stake, odd)

    val totalWinFormatted: String = totalWin.formatMoneyDefault(withCurrency = false)

    companion object {
        fun createInitialSplit(
            totalWin: Double,
            totalStake: Double,
            totalOdds: Double
        ): MultiwinSplit {
            // Only a stake of at least 4.0 with a win above 2000.0 is split; otherwise one part
            // holds the whole stake.
            return if (totalStake >= 4.0 && totalWin > 2000.0) {
                // Example: a totalWin of 5000.0 gives ceil(2.5) = 3 parts. The count is capped at
                // 100.
                val count: Int = ceil(totalWin.div(2000.0)).toInt().coerceAtMost(100)
                // After rounding, the per-part stake times count need not add back to totalStake.
                val splitStake: Double = totalStake.div(count).round2()

                MultiwinSplit(count = count, stake = splitStake, odd = totalOdds)
            } else {
                MultiwinSplit(count = 1, stake = totalStake, odd = totalOdds)
            }
        }
    }
}
