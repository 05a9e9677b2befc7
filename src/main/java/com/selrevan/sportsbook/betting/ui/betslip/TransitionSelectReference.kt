/*
 * Wraps the actions receiver as a (CouponKey) -> Unit callback that passes each chosen coupon key
 * on to onTransitionSelect.
 */
package com.selrevan.sportsbook.betting.ui.betslip

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey

private class TransitionSelectReference(private val receiver: BetslipComponent.Actions) : (CouponKey) -> Unit {
    override fun invoke(couponKey: CouponKey) = receiver.onTransitionSelect(couponKey)
}
