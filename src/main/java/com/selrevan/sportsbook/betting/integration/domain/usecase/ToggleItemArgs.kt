/*
 * Carries the item to toggle and the coupon type it is added to or removed from.
 */
package com.selrevan.sportsbook.betting.integration.domain.usecase

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType

data class ToggleItemArgs(
    val item: CouponItem,
    val destination: CouponType
)
