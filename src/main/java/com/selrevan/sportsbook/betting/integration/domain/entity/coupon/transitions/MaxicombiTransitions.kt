/*
 * Converts a MaxicombiCoupon into another coupon kind chosen by a CouponKey, keeping its type,
 * items and stake. SOLO and AKO both give an AkoCoupon. MULTIWIN gives a MultiwinCoupon, with
 * initializeSplit called on it first. Any other key, MAXICOMBI included, throws
 * IllegalArgumentException.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity.coupon.transitions

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.AkoCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MaxicombiCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MultiwinCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey

private fun MaxicombiCoupon.toAkoCoupon(): AkoCoupon = AkoCoupon(
    type = type,
    items = items,
    stake = stake
)

private fun MaxicombiCoupon.toMultiwin(): MultiwinCoupon = MultiwinCoupon(
    type = type,
    items = items,
    stake = stake,
).apply {
    initializeSplit()
}

fun MaxicombiCoupon.toCoupon(key: CouponKey): Coupon = when (key) {
    CouponKey.SOLO, CouponKey.AKO -> toAkoCoupon()
    CouponKey.MULTIWIN -> toMultiwin()
    else -> throw IllegalArgumentException(
        "Invalid coupon key: $key"
    )
}
