/*
 * Decides two bet slip flags from the betting state, stake, odd, expected win, coupon and user:
 * whether the bet button is enabled and whether the total win is shown. Both flags chain the same
 * private checks (items, stake and odd limits, multiwin win bounds) with short-circuit `&&`. Only
 * the button flag adds the account check. An ongoing bet disables the button but always shows the
 * total win.
 */
package com.selrevan.sportsbook.betting.ui.betslip.utils

import com.selrevan.sportsbook.betting.domain.entity.User
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItems
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.isAboveMinStake
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.isAboveMinOdd
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.isAboveMultiwinMinWin
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.isBelowMaxWin
import com.selrevan.sportsbook.betting.ui.betslip.handler.BettingState

/**
 * Every check must pass, so a single failing check, such as a collision or a low balance, disables
 * the button; the button is also disabled while a bet is in progress.
 */
fun evaluateEnabledButton(
    bettingState: BettingState,
    stake: Double,
    evaluatedWin: Double,
    odd: Double,
    coupon: Coupon,
    user: User?,
    actualCollisions: Map<Long, Set<Long>>
): Boolean =
    !bettingState.isBetting()
            && checkItems(coupon.items, actualCollisions)
            && checkValues(stake, odd)
            && checkMultiwin(evaluatedWin, coupon.key)
            && checkAccount(user, stake, coupon.key)

/**
 * `&&` binds tighter than `||`, so this reads as `isBetting() || (items && values && multiwin)`;
 * there is no account check, so the win still shows when the balance is too low.
 */
fun evaluateShowTotalWin(
    bettingState: BettingState,
    stake: Double,
    evaluatedWin: Double,
    odd: Double,
    coupon: Coupon,
    actualCollisions: Map<Long, Set<Long>>
): Boolean = bettingState.isBetting()
        || checkItems(coupon.items, actualCollisions)
        && checkValues(stake, odd)
        && checkMultiwin(evaluatedWin, coupon.key)

/**
 * A null user passes, so a logged-out slip is never blocked here. Example: balance 10 and stake 15
 * fails, and a BETGAMES coupon fails whenever `usesDeposit` is false.
 */
private fun checkAccount(user: User?, couponTotalStake: Double, key: CouponKey): Boolean {
    if (user == null) return true

    val isInvalidBetGamesCouponWithoutDeposit = key == CouponKey.BETGAMES && !user.usesDeposit
    val isEnoughBalance = user.balance >= couponTotalStake

    return isEnoughBalance && !isInvalidBetGamesCouponWithoutDeposit
}

private fun checkItems(items: CouponItems, actualCollisions: Map<Long, Set<Long>>): Boolean {
    val areActualCollisions = actualCollisions.isNotEmpty()
    // An empty selection returns false before collisions are looked at; unchecked items are
    // ignored from here on.
    val checkedItems = items.filter { it.isChecked }.takeIf { it.isNotEmpty() } ?: return false

    // Any entry in the collisions map fails the whole coupon, even if it concerns an unchecked
    // item.
    if (areActualCollisions) return false

    return checkedItems.all { it.isActive && !it.hasInvalidCustomBet }
}

private fun checkValues(totalStake: Double, totalOdd: Double) =
    totalStake.isAboveMinStake() && totalOdd.isAboveMinOdd()

/**
 * Only MULTIWIN coupons are bounded: the single win must pass both the multiwin minimum and the
 * maximum win check.
 */
private fun checkMultiwin(couponTotalWinSingle: Double, key: CouponKey) = when {
    key != CouponKey.MULTIWIN -> true
    couponTotalWinSingle.isAboveMultiwinMinWin() && couponTotalWinSingle.isBelowMaxWin() -> true
    else -> false
}
