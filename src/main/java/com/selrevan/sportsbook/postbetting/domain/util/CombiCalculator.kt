/*
 * Computes a ticket's payout. It gathers all odds and multiplies them into one product per group;
 * every odd goes into group A unless the ticket is combi. It then builds every non-empty
 * combination of the groups other than P. For each combination it applies the deposit staked on
 * that combination size, and it sums stake, gross win, net win and extra tax over all
 * combinations. A single group yields a solo result. Several groups yield a combi result, which
 * also carries partial-win figures for dropped groups. Tax, the win cap and rounding live in
 * calculateWin and the rounding helpers.
 */
package com.selrevan.sportsbook.postbetting.domain.util

import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetDeposit
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetResult
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CombiGroup
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Odd
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Odd.OddGroup
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import com.selrevan.sportsbook.postbetting.integration.domain.entity.WinResult

import kotlin.math.roundToInt

object CombiCalculator {
    private const val MAX_WIN_BRUTO = 500_000.0
    private const val ADDITIONAL_TAX_LIMIT = 2280.0
    private const val ADDITIONAL_TAX = 0.1
    private const val DEFAULT_TAX = 0.88

    fun calculateBet(bet: Ticket): BetResult {
        val odds = mutableListOf<Odd>()
        bet.groups.forEach { betGroup -> odds += betGroup.odds }
        val groupOdds = groupOdds(odds, bet.isCombi)
        val combiGroups = combiOdds(groupOdds)
        val totalResult = combiWin(combiGroups, bet.betDeposits)
        // The group count includes P, so a ticket with groups A and P takes the combi branch.
        return if (groupOdds.size == 1) {
            /* Simple bet with total winning */
            BetResult.SoloAkoResult(
                totalOdd = combiGroups.first().odds,
                totalWin = totalResult.brutto,
                totalPay = totalResult.netto,
                totalStake = totalResult.stake,
            )
        } else {
            /* Combi bet with total winning per mask */
            val maxiCombiErrors = combiErrors(groupOdds, bet.betDeposits)
            BetResult.MaxiCombiResult(
                groupOdds = groupOdds,
                totalWin = totalResult.brutto,
                totalPay = totalResult.netto,
                totalStake = totalResult.stake,
                combiOdds = combiGroups,
                errors = maxiCombiErrors
            )
        }
    }

    private fun combiWin(
        combiGroups: List<CombiGroup>,
        deposits: List<BetDeposit>,
    ): WinResult {
        // Deposits are keyed by combination size and rounded to cents; if two deposits share a
        // size, the later one wins. A size with no deposit gets stake 0, which calculateWin turns
        // into an empty result.
        val mapDeposits = deposits.associate { it.combination to it.betValue.round2Math() }
        return combiGroups
            .map { mask ->
                val betValue = mapDeposits[mask.size] ?: 0.0
                mask.odds.calculateWin(stake = betValue)
            }
            .fold(WinResult.EMPTY) { sumResult, result ->
                WinResult(
                    brutto = sumResult.brutto + result.brutto,
                    netto = sumResult.netto + result.netto,
                    stake = sumResult.stake + result.stake,
                    extraTax = sumResult.extraTax + result.extraTax,
                )
            }
    }

    /**
     * Combi errors with partial winning, keyed by the number of dropped groups.
     * First keeps the groups with the lowest odds, second keeps the groups with the highest odds.
     */
    private fun combiErrors(
        groupOdds: Map<OddGroup, Double>,
        deposits: List<BetDeposit>,
    ): Map<Int, Pair<WinResult, WinResult>> {
        // Groups are sorted by ascending product, with P removed, so the partial results carry no
        // P multiplier. For example, A=1.5, B=3.0, C=2.0 sorts to [A,C,B]. Key 1 then pairs [A,C]
        // with [C,B], and key 2 pairs [A] with [B]. Key 0, which would drop nothing, is skipped.
        val groupsByMaxOdd = groupOdds.toList().sortedBy { it.second }.filterNot { it.first == Odd.OddGroup.P }
        val betToDrop = groupsByMaxOdd.indices.drop(1).associateWith { i ->
            groupsByMaxOdd.take(groupsByMaxOdd.size - i) to groupsByMaxOdd.takeLast(groupsByMaxOdd.size - i)
        }
        return betToDrop.mapValues { (_, groups) ->
            val (worstGroups, bestGroups) = groups
            val bestCombiGroups = combiWin(combiOdds(bestGroups.toMap()), deposits)
            val worstCombiGroups = combiWin(combiOdds(worstGroups.toMap()), deposits)
            worstCombiGroups to bestCombiGroups
        }
    }

    /** Returns all non-empty subsets for set. */
    private fun subsets(set: List<OddGroup>): List<List<OddGroup>> {
        val result = mutableListOf<List<OddGroup>>()
        // Each mask from 0 to 2^n-1 picks set[i] when bit i is set. For [A,B], mask 1 gives [A],
        // mask 2 gives [B] and mask 3 gives [A,B]; mask 0 is empty and is discarded.
        val nSubsets = 1 shl set.size

        repeat(nSubsets) { mask ->
            val subsets = mutableListOf<OddGroup>()
            set.indices.forEach { i ->
                val elementIsInSubset = (1 shl i) and mask > 0
                if (elementIsInSubset) subsets.add(set[i])
            }
            if (subsets.isNotEmpty()) result.add(subsets.toList())
        }
        return result.toList()
    }

    /**
     * Odds of 1.0 or below, or a non-positive stake, give an empty result. Example: odd 2.5 with
     * stake 1000 gives 2200.00 gross; that does not exceed 2280, so there is no extra tax and net
     * is 2200. Odd 3.0 gives 2640 gross, so the extra tax is 264 and net is 2376. The 500000 cap
     * is applied before the extra tax.
     */
    private fun Double.calculateWin(stake: Double): WinResult {
        return if (this <= 1.0 || stake <= .0) {
            WinResult.EMPTY
        } else {
            /** User's win after the default tax, capped at MAX_WIN_BRUTO. */
            var brutoOdd = (this * stake * DEFAULT_TAX).round2Down()
            if (brutoOdd > MAX_WIN_BRUTO) brutoOdd = MAX_WIN_BRUTO
            /** If brutoOdd > ADDITIONAL_TAX_LIMIT extra taxation is applied (netto = brutoOdd - taxTax) */
            val taxTax = brutoOdd.round0() * if (brutoOdd > ADDITIONAL_TAX_LIMIT) {
                ADDITIONAL_TAX
            } else .0
            WinResult(
                brutto = brutoOdd,
                netto = brutoOdd - taxTax.round0(),
                stake = stake,
                extraTax = taxTax.round0()
            )
        }
    }

    /** Calculate total odds per group. */
    private fun groupOdds(
        odds: List<Odd>,
        isCombi: Boolean,
    ): Map<OddGroup, Double> {
        val odsPerGroup = mutableMapOf<OddGroup, MutableList<Odd>>()
        odds.forEach { odd ->
            val oddGroup = if (isCombi) odd.group else OddGroup.A
            odsPerGroup.getOrPut(oddGroup) { mutableListOf() }.add(odd)
        }
        // Each list holds at least one odd because lists are only created when an odd is added, so
        // reduce has input. For example, 1.5 and 2.0 give 3.0.
        return odsPerGroup.mapValues { (_, list) -> list.map { it.value }.reduce { acc, d -> acc * d } }
    }

    /** Calculate all possible combinations for this odds. */
    private fun combiOdds(groupOdds: Map<OddGroup, Double>): List<CombiGroup> {
        // Each combination's odd is the product of its groups' odds times P's odd when P exists,
        // rounded to cents. With A=2.0, B=1.5 and P=1.2, combination AB gives 3.6. Size is the
        // length of the joined name, and combiWin matches that length against a deposit's
        // combination.
        val subsets = subsets(groupOdds.keys.filterNot { it == OddGroup.P })
        return subsets
            .map { subset ->
                val combination =
                    subset.joinToString(separator = "") { it.name } // ex.: ABC
                val betValue = subset
                    .map { groupOdds[it]!! }
                    .reduce { acc, double -> acc * double }
                combination to betValue
            }
            .map { (combination, betValue) ->
                CombiGroup(
                    size = combination.length,
                    name = combination,
                    odds = (groupOdds[OddGroup.P]?.let { it * betValue } ?: betValue)
                        .round2Math(),
                    plusP = groupOdds.containsKey(Odd.OddGroup.P),
                )
            }
    }

    private fun Double.round0(): Double {
        return roundToInt().toDouble()
    }

    private fun Double.round2Math(): Double {
        // Rounds to the nearest cent using roundToInt on the value scaled by 100.
        return (this * 100).roundToInt() / 100.0
    }

    private fun Double.round2Down(): Double {
        // Truncates to cents. The tiny nudge keeps a value like 2.3, whose scaled form is
        // 229.99999999999997, from losing a cent.
        return ((this + 1e-11) * 100).toInt() / 100.0
    }
}
