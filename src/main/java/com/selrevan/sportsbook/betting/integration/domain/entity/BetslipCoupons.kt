/*
 * Holds the betslip's optional Betgames, live and prematch coupons, which coupon type is active,
 * and a timestamp; every field defaults, so BetslipCoupons() is an empty betslip.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.BetgamesCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * lastUpdated is stamped when an instance is constructed; copy() keeps the old instant unless a
 * new one is passed.
 */
data class BetslipCoupons(
    val betgames: BetgamesCoupon? = null,
    val live: Coupon? = null,
    val prematch: Coupon? = null,
    val activeType: CouponType? = null,
    val lastUpdated: Instant = Clock.System.now()
)
