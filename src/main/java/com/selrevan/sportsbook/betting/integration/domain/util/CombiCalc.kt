/*
 * Builds and prices maxicombi bets. Coupon items are split into sortings by position, each
 * non-empty subset of sortings becomes a combination, and combinations are grouped by width.
 * createGroups leaves stakes at 0.0 for the caller to set. createMistakes then copies those stakes
 * by width into groups rebuilt from fewer sortings, which prices losing the lowest-odd or the
 * highest-odd sortings.
 */
package com.selrevan.sportsbook.betting.integration.domain.util

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItems
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiCombination
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiCombinationGroup
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiMistakes
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiSorting
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.calcTotalWin
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.createCombinations
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.createConfigurations
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.createGroups
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.floor2

object CombiCalc {
    fun createSortings(items: CouponItems): List<MaxicombiSorting> {
        // Item i gets tag index i, but items past Tag.lastIndex are folded into that last index.
        // For example, if lastIndex were 2, five items would map to 0, 1, 2, 2, 2.
        val itemsSortedByTag = items.mapIndexed { index, item ->
            index.coerceAtMost(MaxicombiSorting.Tag.lastIndex) to item
        }.groupBy(keySelector = {
            it.first //index.
        }, valueTransform = {
            it.second //item
        })
        // groupBy keeps first-seen key order, so the sortings come out in ascending tag index.
        return itemsSortedByTag.map { (index, items) ->
            MaxicombiSorting(
                tag = MaxicombiSorting.Tag.fromIndex(index),
                items = items
            )
        }
    }

    fun createConfigurations(sortings: List<MaxicombiSorting>): List<List<MaxicombiSorting>> {
        // Despite its name, this is 2^n, the number of subset bitmasks.
        val factorial = 1 shl sortings.size // 2 ^ sortingsCount
        // Bit i of each mask selects sortings[i], and mask 0 (the empty set) is skipped. For
        // example, with three sortings, mask 5 (binary 101) yields [s0, s2]. With no sortings the
        // result is an empty list.
        return (1 until factorial).map { integer ->
            val sortingsPresence = sortings.indices.map { (integer and (1 shl it)) > 0 }
            sortingsPresence.mapIndexedNotNull { index, containsSorting ->
                if (containsSorting) sortings[index] else null
            }
        }
    }

    fun createCombinations(sortings: List<MaxicombiSorting>): List<MaxicombiCombination> {
        val configurations = sortings.createConfigurations()
        return configurations.map {
            // The tag list has one entry per sorting, so its size is the width that createGroups
            // groups by.
            MaxicombiCombination(tag = it.map { it.tag }, sortings = it)
        }
    }

    fun createGroups(
        combinations: List<MaxicombiCombination>,
        specialOdd: Double,
    ): List<MaxicombiCombinationGroup> {
        // The groups are returned sorted by ascending width.
        val couponCountByWidth = combinations.groupBy { combination ->
            combination.tag.size
        }
        return couponCountByWidth.map { (width, combinationsByWidth) ->
            val groupStake: Double = 0.0 //To be calculated afterwards.
            MaxicombiCombinationGroup(
                width = width,
                combinations = combinationsByWidth,
                combinationStake = groupStake,
                specialOdd = specialOdd
            )
        }.sortedBy { it.width }
    }

    fun createMistakes(
        sortings: List<MaxicombiSorting>,
        groups: List<MaxicombiCombinationGroup>,
        specialOdd: Double,
    ): List<MaxicombiMistakes> {
        // Ascending odd order lets take and takeLast below drop either the highest-odd or the
        // lowest-odd sortings.
        val sortedSortings = sortings.sortedBy { it.totalOdd }
        // Produces one scenario per mistake count from 1 to size - 1, so fewer than two sortings
        // give an empty list.
        return (1 until sortedSortings.size).map { mistakes ->
            calcMistakeScenario(
                mistakes = mistakes,
                sortings = sortedSortings,
                groups = groups,
                specialOdd = specialOdd,
            )
        }
    }

    private fun calcMistakeScenario(
        mistakes: Int,
        sortings: List<MaxicombiSorting>,
        groups: List<MaxicombiCombinationGroup>,
        specialOdd: Double,
    ): MaxicombiMistakes {
        // Drops the lowest-odd sortings. For example, with four sortings and one mistake, the top
        // three remain and are rebuilt into groups of widths 1 to 3.
        val winningWithMistakesGroups = fillStakes(
            stakes = sortings.takeLast(sortings.size - mistakes).createCombinations().createGroups(specialOdd),
            source = groups
        )
        // Keeps the lowest-odd sortings and drops the highest-odd ones instead.
        val messedGroups = fillStakes(
            stakes = sortings.take(sortings.size - mistakes).createCombinations().createGroups(specialOdd),
            source = groups
        )
        return MaxicombiMistakes(
            mistakes,
            messedGroups.calcTotalWin(),
            winningWithMistakesGroups.calcTotalWin(),
        )
    }

    private fun fillStakes(
        stakes: List<MaxicombiCombinationGroup>,
        source: List<MaxicombiCombinationGroup>,
    ): List<MaxicombiCombinationGroup> {
        val sourceByWidth = source.associateBy {
            it.width
        }
        // Each rebuilt group keeps its own combinations but takes the combinationStake of the
        // source group with the same width. A width missing from the source throws
        // IllegalStateException.
        return stakes.map {
            val matchingSource = sourceByWidth[it.width]
                ?: error("Group width ${it.width} not found in source")
            it.copy(combinationStake = matchingSource.combinationStake)
        }
    }

    fun calcTotalWin(groups: List<MaxicombiCombinationGroup>): Double {
        // createCombinationWinValues expands each group into (group, stake, odd) triples, and each
        // triple's calcCombinationWin is summed.
        return groups.flatMap { group ->
            group.createCombinationWinValues()
        }.sumOf { (couponGroup, combinationStake, couponOdd) ->
            couponGroup.calcCombinationWin(combinationStake, couponOdd)
        }
    }

    fun calcTotalWinWithoutExtraFee(groups: List<MaxicombiCombinationGroup>): Double {
        // Uses the same expansion as calcTotalWin but prices each triple with
        // calcCombinationWinWithoutExtraFee.
        return groups.flatMap { group ->
            group.createCombinationWinValues()
        }.sumOf { (couponGroup, combinationStake, couponOdd) ->
            couponGroup.calcCombinationWinWithoutExtraFee(combinationStake, couponOdd)
        }
    }

    fun calcCombinationStake(combinationsSize: Int, stake: Double): Double {
        // Splits the stake evenly before floor2; for example, 10.0 over 3 combinations is 3.333….
        // A size of 0 makes the Double division give Infinity, or NaN for a zero stake.
        return (stake / combinationsSize).floor2()
    }
}
