package com.selrevan.core.bets

import com.selrevan.entity.BSBet
import com.selrevan.entity.BSBetDeposit
import com.selrevan.entity.BSBetResult
import com.selrevan.entity.BSOdd
import com.selrevan.entity.CombiGroup
import com.selrevan.entity.WinResult
import com.selrevan.core.bets.BetCalculator.round2Math

object CombiCalculator {

    internal fun subsets(set: List<BSOdd.BSOddGroup>): List<List<BSOdd.BSOddGroup>> {
        val subsets = mutableListOf<List<BSOdd.BSOddGroup>>()
        // Each mask i from 1 to 2^n−1 picks set[j] when bit j is set, giving every non-empty
        // subset.
        for (i in 1 until (1 shl set.size)) {
            val subset = mutableListOf<BSOdd.BSOddGroup>()
            for (j in set.indices) {
                if ((i and (1 shl j)) > 0) {
                    subset.add(set[j])
                }
            }
            if (subset.isNotEmpty()) {
                subsets.add(subset.toList())
            }
        }
        return subsets.toList()
    }

    internal fun groupOdds(odds: List<BSOdd>, isCombi: Boolean) = odds
        .groupBy { if (isCombi) it.group else BSOdd.BSOddGroup.A }
        .mapValues { (_, odds) -> odds.map { it.value }.reduce { acc, d -> acc * d } }

    /**
     * P is left out of the subsets, and its odd multiplies every combination instead. For example,
     * A 2.0, B 3.0 and P 1.5 give A 3.0, B 4.5 and AB 9.0.
     */
    internal fun combiOdds(groupOdds: Map<BSOdd.BSOddGroup, Double>) = groupOdds.keys
        .filter { it != BSOdd.BSOddGroup.P }
        .let { subsets(it) }
        .map { it.joinToString("") { it.name } to it.map { groupOdds[it]!! }.reduce { acc, d -> acc * d } }
        .map { (group, odd) -> CombiGroup(group.length, group, BetCalculator.round2Math(groupOdds[BSOdd.BSOddGroup.P]?.let { odd * it } ?: odd), groupOdds.containsKey(BSOdd.BSOddGroup.P)) }

    private fun combiWin(combiGroups: List<CombiGroup>, deposits: List<BSBetDeposit>, pGroupOdd: Double = 1.0): WinResult {
        // Deposits are keyed by combination size. A size with no deposit counts as zero stake and
        // adds nothing.
        val depositsMap = deposits.associate { it.combination to BetCalculator.round2Math(it.betValue) }
        return combiGroups
            .map { BetCalculator.calculateWin(depositsMap[it.size] ?: 0.0, it.odds * pGroupOdd) }
            .fold(WinResult.EMPTY) { acc, r -> WinResult(acc.brutto + r.brutto, acc.netto + r.netto, acc.stake + r.stake, acc.extraTax + r.extraTax) }
    }

    fun calculateBet(bet: BSBet): BSBetResult {
        val groupOdds = groupOdds(bet.odds, bet.isCombi)
        val combiOdds = combiOdds(groupOdds)
        val combiWin = combiWin(combiOdds, bet.deposits)

        return if (groupOdds.size == 1) {
            BSBetResult.BSSoloAkoResult(combiOdds.first().odds, combiWin.brutto, combiWin.netto, combiWin.stake)
        } else {
            BSBetResult.BSMaxiCombiResult(
                groupOdds = groupOdds,
                totalWin = combiWin.brutto,
                totalPay = combiWin.netto,
                totalStake = combiWin.stake,
                combiOdds = combiOdds,
                errors = combiErrors(groupOdds = groupOdds, deposits = bet.deposits)
            )
        }
    }

    internal fun combiErrors(groupOdds: Map<BSOdd.BSOddGroup, Double>, deposits: List<BSBetDeposit>): Map<Int, Pair<WinResult, WinResult>> {
        val sortedOdds = groupOdds.toList().sortedBy { it.second }
        val positiveOdds = sortedOdds.filter { it.first != BSOdd.BSOddGroup.P }
        val pGroupOdd = groupOdds[BSOdd.BSOddGroup.P] ?: 1.0

        // For k in 1..n−1, this pairs the n−k lowest odds with the n−k highest. Sorted odds 1.5,
        // 2, 3 give (1.5, 2)/(2, 3) for k=1 and 1.5/3 for k=2.
        val errors1And2 = (1..<positiveOdds.size)
            .associateWith { Pair(positiveOdds.take(positiveOdds.size - it), positiveOdds.takeLast(positiveOdds.size - it)) }

        return errors1And2.mapValues { (_, pair) ->
            Pair(
                combiWin(combiOdds(pair.first.toMap()), deposits, pGroupOdd),
                combiWin(combiOdds(pair.second.toMap()), deposits, pGroupOdd)
            )
        }
    }
}
