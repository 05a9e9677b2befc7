/*
 * Carries the new odds, the coupon type to update, and an optional disabled list that overrides
 * each odd's own flags.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd

data class UpdateBetslipItemsUseCaseArgs(
    val odds: List<Odd>,
    val couponType: CouponType,
    val disabled: List<Odd>? = null,
)
