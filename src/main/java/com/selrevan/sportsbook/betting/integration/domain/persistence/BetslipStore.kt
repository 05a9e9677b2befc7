/*
 * Declares read-write properties for the prematch, live and betgames coupons and for all coupons
 * together; unlike in BetslipCache, none of them is nullable.
 */
package com.selrevan.sportsbook.betting.integration.domain.persistence

import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipCoupons
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.BetgamesCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon

interface BetslipStore {
    var prematch: Coupon
    var live: Coupon
    var betgames: BetgamesCoupon
    var all: BetslipCoupons
}
