/*
 * Matches bet-booster insights against a match's opportunities and odds. It yields one view state
 * for each matching pair of insight and odd, carrying the insight text, the opportunity name and
 * the odd.
 */
package com.selrevan.sportsbook.choice.ui

import com.selrevan.sportsbook.choice.integration.domain.entity.BetboosterInsight
import com.selrevan.sportsbook.choice.integration.domain.entity.BetboosterOppty
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.entity.Oppty

data class BetBoosterViewState(
    val text: String,
    val marketName: String,
    val odd: Odd,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        internal fun pairTipId(
            opptys: List<Oppty>,
            insightsItems: List<BetboosterInsight>,
            match: Match,
        ): List<BetBoosterViewState> {
            // An odd matches an insight opportunity only when four conditions hold: its groupId
            // equals the tipId, and the opportunity type equals typeId, where null ids never
            // match. The handicap must be absent, NaN or equal. The set must be absent, empty or
            // contained in the match part name.
            val pairFilter = { bbPair: Pair<BetboosterInsight, BetboosterOppty>, opPair: Pair<Oppty, Odd> ->
                opPair.second.groupId != null && opPair.second.groupId == bbPair.second.tipId &&
                        (opPair.first.idOpptyType != null && opPair.first.idOpptyType == bbPair.second.typeId) &&
                        (bbPair.second.handicap?.let { it.isNaN() || it == opPair.first.handicap } ?: true) &&
                        (bbPair.second.set.isNullOrEmpty() || match.partName?.contains(bbPair.second.set!!) ?: false)
            }
            // Every odd is paired with its opportunity. Insight opportunities equal to an earlier
            // one are dropped by distinctBy, which keeps the first insight's text. Each remaining
            // pair is then joined to every odd that passes the filter.
            return opptys
                .flatMap { oppty -> oppty.odds.map { odd -> oppty to odd } }
                .let { opptyPairs ->
                    insightsItems
                        .flatMap { insight -> insight.opptys.map { oppty -> insight to oppty } }
                        .distinctBy { it.second }
                        .flatMap { pair -> opptyPairs.filter { pairFilter.invoke(pair, it) }.map { pair to it } }
                }.map {
                    val insight = it.first.first
                    val oppty = it.second.first
                    BetBoosterViewState(
                        text = insight.text,
                        marketName = oppty.opptyName,
                        odd = it.second.second,
                    )
                }.toList()
        }
    }
}
