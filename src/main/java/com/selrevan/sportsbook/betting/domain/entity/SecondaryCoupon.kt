/*
 * Pairs a count with a CouponType; neither has a default.
 */
package com.selrevan.sportsbook.betting.domain.entity

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType

data class SecondaryCoupon(
    val count: Int,
    val type: CouponType
)
