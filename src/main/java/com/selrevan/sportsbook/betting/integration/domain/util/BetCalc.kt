/*
 * Computes bet payouts and fees from a stake and a total odd. The three win functions delegate to
 * calculateWinValue and differ only in the options they switch on: the extra fee, the max-win cap,
 * or both, so the theoretical win is uncapped. The fee functions instead apply calcFee or
 * calcExtraFee to the raw product of odd times stake and pass the result through floor2.
 */
package com.selrevan.sportsbook.betting.integration.domain.util

import com.selrevan.sportsbook.betting.integration.domain.util.extensions.calcExtraFee
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.calcFee
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.floor2
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.requiresExtraFee

object BetCalc {
    fun calcTotalWin(stake: Double, totalOdd: Double): Double {
        return calculateWinValue(stake, totalOdd) {
            includeExtraFee()
            limitMaxWin()
        }
    }

    fun calcTotalWinWithoutExtraFee(stake: Double, totalOdd: Double): Double {
        return calculateWinValue(stake, totalOdd) {
            limitMaxWin()
        }
    }

    fun calcTheoreticalWin(stake: Double, totalOdd: Double): Double {
        return calculateWinValue(stake, totalOdd) {
            includeExtraFee()
        }
    }

    fun calcFee(stake: Double, totalOdd: Double): Double {
        return (totalOdd * stake).calcFee().floor2()
    }

    fun calcExtraFee(stake: Double, totalOdd: Double): Double {
        return (totalOdd * stake).calcExtraFee().floor2()
    }

    fun calcRequiredExtraFee(stake: Double, totalOdd: Double): Double {
        // Unlike calcExtraFee, this yields 0.0 when the product does not require an extra fee, and
        // it does not apply floor2.
        return (totalOdd * stake).let { if (it.requiresExtraFee()) it.calcExtraFee() else 0.0 }
    }

    /**
     * For example, a stake of 5.0 gives 10 * 5.0 * 0.88 = 44.0.
     */
    fun calcSafeBet(stake: Double): Double =
        10 * stake * 0.88
}
