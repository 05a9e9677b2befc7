/*
 * Input to AddItemUseCase: the CouponItem to add and the CouponType of the coupon that receives
 * it.
 */
package com.selrevan.sportsbook.betting.integration.domain.usecase

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType

data class AddItemArgs(
    val item: CouponItem,
    val destination: CouponType
)
