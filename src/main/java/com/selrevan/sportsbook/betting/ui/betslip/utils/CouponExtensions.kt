/*
 * Extension functions that derive a coupon's stake, theoretical win and total odd. They pass these
 * to the notification handler, evaluateEnabledButton or evaluateShowTotalWin, which turn betslip
 * state into notifications, the bet button's enabled flag and whether the total win is shown. All
 * three repeat the same win calculation, so a change to how the win is derived has to be made in
 * each of them to keep notifications, button and display consistent.
 */
package com.selrevan.sportsbook.betting.ui.betslip.utils

import com.selrevan.sportsbook.betting.domain.entity.Notification
import com.selrevan.sportsbook.betting.domain.entity.User
import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipSettings
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MultiwinCoupon
import com.selrevan.sportsbook.betting.integration.domain.util.BetCalc
import com.selrevan.sportsbook.betting.ui.betslip.handler.BettingState
import com.selrevan.sportsbook.betting.ui.betslip.handler.NotificationHandler

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Returns the handler's recomputed notifications as an immutable list; the fast-bet flag comes
 * from settings and the user may be null.
 */
internal fun Coupon.computeNotifications(
    handler: NotificationHandler,
    bettingState: BettingState,
    user: User?,
    settings: BetslipSettings,
    actualCollisions: Map<Long, Set<Long>>,
): ImmutableList<Notification> {
    val stake = stake
    // A MultiwinCoupon's win comes from its split stake and split odd, any other coupon's from its
    // own stake and calcTotalOdd(); the stake and odd passed on below are the coupon-level values
    // in both cases.
    val potentialWin = when (this) {
        is MultiwinCoupon -> BetCalc.calcTheoreticalWin(stake = split.stake, totalOdd = split.odd)
        else -> BetCalc.calcTheoreticalWin(stake = this.stake, totalOdd = calcTotalOdd())
    }

    return handler.recompute(
        bettingState = bettingState,
        stake = stake,
        evaluatedWin = potentialWin,
        odd = this.calcTotalOdd(),
        coupon = this,
        fastbetEnabled = settings.allowFastbet,
        user = user,
        actualCollisions = actualCollisions,
    ).toImmutableList()
}

/**
 * Here we need to run computations that concern the main button.
 */
internal fun Coupon.computeBetButtonEnabled(
    bettingState: BettingState,
    user: User?,
    actualCollisions: Map<Long, Set<Long>>,
): Boolean {
    val stake = stake
    val potentialWin = when (this) {
        is MultiwinCoupon -> BetCalc.calcTheoreticalWin(stake = split.stake, totalOdd = split.odd)
        else -> BetCalc.calcTheoreticalWin(stake = this.stake, totalOdd = calcTotalOdd())
    }

    // The button check takes the same inputs as the notifications but needs no handler or
    // settings.
    return evaluateEnabledButton(
        bettingState = bettingState,
        stake = stake,
        evaluatedWin = potentialWin,
        odd = this.calcTotalOdd(),
        coupon = this,
        user = user,
        actualCollisions = actualCollisions,
    )
}

/**
 * Here we need to run computations that concern the total win display.
 */
internal fun Coupon.computeShowTotalWin(
    bettingState: BettingState,
    actualCollisions: Map<Long, Set<Long>>
): Boolean {
    val stake = stake
    val potentialWin = when (this) {
        is MultiwinCoupon -> BetCalc.calcTheoreticalWin(stake = split.stake, totalOdd = split.odd)
        else -> BetCalc.calcTheoreticalWin(stake = this.stake, totalOdd = calcTotalOdd())
    }

    return evaluateShowTotalWin(
        bettingState = bettingState,
        stake = stake,
        evaluatedWin = potentialWin,
        odd = this.calcTotalOdd(),
        coupon = this,
        actualCollisions = actualCollisions
    )
}
