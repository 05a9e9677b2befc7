/*
 * Unit tests for three bet calculators: the win after the 0.88 tax, the extra tax and the cap; the
 * odds of banker combinations; and how a large multiwin is split into copies with smaller stakes.
 */
package com.selrevan.core.bets

import com.selrevan.entity.BSOdd.BSOddGroup
import com.selrevan.entity.WinResult
import org.junit.Assert.assertEquals
import org.junit.Test

class BetCalculatorTest {

    /**
     * With stake 100 and odds 30, 100 × 30 × 0.88 = 2640 gross. That is above 2280, so 10 % (264)
     * comes off, leaving 2376 net.
     */
    @Test
    fun potentialWinTaxAndCap() {
        // 0.88 tax on the stake, extra 10 % above 2 280
        assertEquals(WinResult(brutto = 2640.0, netto = 2376.0, stake = 100.0, extraTax = 264.0), BetCalculator.calculateWin(100.0, 30.0))
        // 10 × 2 × 0.88 = 17.6 stays below 2280, so there is no extra tax.
        assertEquals(WinResult(brutto = 17.6, netto = 17.6, stake = 10.0, extraTax = 0.0), BetCalculator.calculateWin(10.0, 2.0))
        // the cap comes before the extra tax
        assertEquals(WinResult(500_000.0, 450_000.0, 1000.0, 50_000.0), BetCalculator.calculateWin(1000.0, 1000.0))
        // Odds of 1.0 and a zero stake both give WinResult.EMPTY rather than a zero-valued result.
        assertEquals(WinResult.EMPTY, BetCalculator.calculateWin(10.0, 1.0))
        assertEquals(WinResult.EMPTY, BetCalculator.calculateWin(0.0, 3.0))
    }

    @Test
    fun combiOddsMultiplyTheBankerGroup() {
        // Group P multiplies every other group: A becomes 2 × 1.5 = 3, B becomes 3 × 1.5 = 4.5,
        // and AB becomes 3 × 4.5 = 9.
        val odds = CombiCalculator.combiOdds(mapOf(BSOddGroup.A to 2.0, BSOddGroup.B to 3.0, BSOddGroup.P to 1.5))
        assertEquals(listOf("A" to 3.0, "B" to 4.5, "AB" to 9.0), odds.map { it.name to it.odds })
        // The size counts the non-P groups in each combination.
        assertEquals(listOf(1, 1, 2), odds.map { it.size })
    }

    @Test
    fun multiwinSplitsAWinAboveTheThreshold() {
        // win 5 000 with stake 10: 3 copies of 3.33
        val split = MultiwinCalculator.createInnitSplit(totalWin = 5000.0, totalStake = 10.0, totalOdds = 500.0)
        assertEquals(3, split.count)
        // 10 / 3 = 3.333…, which is expected as 3.33.
        assertEquals(3.33, split.stake, 1e-9)
        // stake 9, win 2 250, max split 500: 5 x 1.80 is under the minimal stake, so 4 x 2.25
        val splits = MultiwinCalculator.calculateMultiwinSplits(9.0, 2250.0, 500.0, 2250.0 / 9.0 / 0.88)
        assertEquals(listOf(4 to 2.25), splits.map { it.count to it.stake })
        // Four copies of 2.25 add back up to the original stake of 9.
        assertEquals(9.0, MultiwinCalculator.getTotalStake(splits), 1e-9)
    }
}
