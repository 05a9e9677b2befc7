/*
 * Wraps CombiCalc as extension functions, so the maxicombi steps chain on each result: coupon
 * items yield sortings, sortings yield configurations, combinations and mistakes, combinations
 * form groups, and groups give the total win. Apart from splitBySpecial, each function only passes
 * its receiver and arguments to CombiCalc.
 */
package com.selrevan.sportsbook.betting.integration.domain.util.extensions

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItems
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiCombination
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiCombinationGroup
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiMistakes
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiSorting
import com.selrevan.sportsbook.betting.integration.domain.util.CombiCalc

fun CouponItems.createSortings() = CombiCalc.createSortings(this)

fun List<MaxicombiSorting>.createConfigurations() = CombiCalc.createConfigurations(this)

fun List<MaxicombiSorting>.createCombinations() = CombiCalc.createCombinations(this)

/**
 * Besides the sortings, this needs the combination groups, such as the result of createGroups, and
 * the special odd.
 */
fun List<MaxicombiSorting>.createMistakes(
    groups: List<MaxicombiCombinationGroup>,
    specialOdd: Double
) = CombiCalc.createMistakes(this, groups, specialOdd)

fun List<MaxicombiCombination>.createGroups(specialOdd: Double) = CombiCalc.createGroups(this, specialOdd)

fun List<MaxicombiCombinationGroup>.calcTotalWin() = CombiCalc.calcTotalWin(this)

/**
 * Takes the same groups as calcTotalWin but uses the CombiCalc variant that leaves out the extra
 * fee.
 */
fun List<MaxicombiCombinationGroup>.calcTotalWinWithoutExtraFee() = CombiCalc.calcTotalWinWithoutExtraFee(this)

/**
 * The receiver is the stake; CombiCalc takes it as its second argument, after combinationsSize.
 */
fun Double.toCombinationStake(combinationsSize: Int) =
    CombiCalc.calcCombinationStake(combinationsSize, this)

/**
 * Splits the sortings list and returns pair of
 * special sorting object (or null if no sorting
 * is special) and list of the rest of the sortings
 * that are not special.
 */
internal fun List<MaxicombiSorting>.splitBySpecial(): Pair<MaxicombiSorting?, List<MaxicombiSorting>> =
    partition { it.isSpecial }
        .let { (first, second) ->
            first.singleOrNull() to second
        }
