/*
 * Pairs a coupon with the CouponKey it is converted to, as passed to TransformCouponUseCase.
 */
package com.selrevan.sportsbook.betting.integration.domain.usecase

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey

data class TransformCouponArgs(
    val coupon: Coupon,
    val to: CouponKey
)
