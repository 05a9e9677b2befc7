/*
 * Converts an AkoCoupon into another coupon kind chosen by a CouponKey, carrying over its type,
 * items and stake. MULTIWIN gives a MultiwinCoupon, with initializeSplit called on it before it is
 * returned. MAXICOMBI gives a MaxicombiCoupon. Any other key, AKO included, throws
 * IllegalArgumentException.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity.coupon.transitions

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.AkoCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MaxicombiCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MultiwinCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey

private fun AkoCoupon.toMultiwin(): MultiwinCoupon = MultiwinCoupon(
    type = this.type,
    items = this.items,
    stake = this.stake,
).apply {
    initializeSplit()
}

private fun AkoCoupon.toMaxicombi(): MaxicombiCoupon = MaxicombiCoupon(
    type = this.type,
    items = this.items,
    stake = this.stake,
)

/**
 * Declared internal, so it can only be called within this module, unlike the public toCoupon of
 * the other two coupon kinds.
 */
internal fun AkoCoupon.toCoupon(key: CouponKey): Coupon = when (key) {
    CouponKey.MULTIWIN -> toMultiwin()
    CouponKey.MAXICOMBI -> toMaxicombi()
    else -> throw IllegalArgumentException(
        "Invalid coupon key: $key"
    )
}
