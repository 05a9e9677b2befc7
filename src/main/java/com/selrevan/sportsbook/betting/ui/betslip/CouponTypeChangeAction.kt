/*
 * Binds one secondary coupon to the actions receiver as a no-argument callback that requests a
 * change to that coupon's type.
 */
package com.selrevan.sportsbook.betting.ui.betslip

import com.selrevan.sportsbook.betting.domain.entity.SecondaryCoupon

private class CouponTypeChangeAction(
    private val viewActions: BetslipComponent.Actions,
    private val coupon: SecondaryCoupon,
) : () -> Unit {
    override fun invoke() = viewActions.onCouponTypeChange(coupon.type)
}
