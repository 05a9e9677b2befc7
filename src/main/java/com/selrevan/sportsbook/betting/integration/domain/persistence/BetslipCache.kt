/*
 * Declares the betslip cache contract: nullable fetch and update pairs for the prematch, live and
 * betgames coupons and for the active CouponType. It also has a bulk update of BetslipCoupons,
 * clear, save and load, a Flow of BetslipCoupons, and a lastCoupon property.
 */
package com.selrevan.sportsbook.betting.integration.domain.persistence

import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipCoupons
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType

import kotlinx.coroutines.flow.Flow

interface BetslipCache {
    val coupons: Flow<BetslipCoupons>
    val lastCoupon: BetslipCoupons

    fun updatePrematch(coupon: Coupon?)

    fun fetchPrematch(): Coupon?

    fun updateLive(coupon: Coupon?)

    fun fetchLive(): Coupon?

    fun updateBetgames(coupon: Coupon?)

    fun fetchBetgames(): Coupon?

    fun updateActiveType(coupon: CouponType?)

    fun fetchActiveType(): CouponType?

    fun update(coupons: BetslipCoupons)

    fun clear()

    fun save()

    fun load()
}
