/*
 * Names the item to remove by id and the coupon type holding it.
 */
package com.selrevan.sportsbook.betting.integration.domain.usecase

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType

data class RemoveItemArgs(
    val id: Long,
    val source: CouponType
)
