/*
 * Fee arithmetic and limit checks on money amounts, using the thresholds and percentages from
 * CouponValues; the add functions return the amount with the fee subtracted.
 */
package com.selrevan.sportsbook.betting.integration.domain.util.extensions

import com.selrevan.sportsbook.betting.integration.domain.util.CouponValues.EXTRA_FEE_PERCENTAGE
import com.selrevan.sportsbook.betting.integration.domain.util.CouponValues.EXTRA_FEE_THRESHOLD
import com.selrevan.sportsbook.betting.integration.domain.util.CouponValues.FEE_PERCENTAGE
import com.selrevan.sportsbook.betting.integration.domain.util.CouponValues.MULTIWIN_WIN_MIN
import com.selrevan.sportsbook.betting.integration.domain.util.CouponValues.TICKET_STAKE_MAX
import com.selrevan.sportsbook.betting.integration.domain.util.CouponValues.TICKET_STAKE_MIN
import com.selrevan.sportsbook.betting.integration.domain.util.CouponValues.TICKET_WINNING_MAX

/**
 * 100.0 gives 100.0 - 12.0 = 88.0, up to floating-point error.
 */
internal fun Double.addFee() = this - calcFee()

/**
 * Rounds both before and after taking 10%: 2,345.6 becomes 2,346, then 234.6, then 235.
 */
internal fun Double.calcExtraFee() = (round0() * EXTRA_FEE_PERCENTAGE).round0()

internal fun Double.addExtraFee(): Double {
    return this - calcExtraFee()
}

/**
 * Unrounded, unlike calcExtraFee.
 */
internal fun Double.calcFee() = this * FEE_PERCENTAGE

/**
 * Inclusive: exactly 500,000 counts as above, whereas isAboveMaxWin is strict.
 */
internal fun Double.isAboveMaxStake() = this >= TICKET_STAKE_MAX

internal fun Double.isAboveMaxWin() = this > TICKET_WINNING_MAX

internal fun Double.isAboveMinStake() = this >= TICKET_STAKE_MIN

internal fun Double.isAboveMultiwinMinWin() = this >= MULTIWIN_WIN_MIN

internal fun Double.isBelowMaxWin() = this <= TICKET_WINNING_MAX

internal fun Double.isBelowMinStake() = this < TICKET_STAKE_MIN

internal fun Double.isBelowMultiwinMinWin() = this < MULTIWIN_WIN_MIN

/**
 * Strict: exactly 2,280.0 needs no extra fee.
 */
internal fun Double.requiresExtraFee() = this > EXTRA_FEE_THRESHOLD
