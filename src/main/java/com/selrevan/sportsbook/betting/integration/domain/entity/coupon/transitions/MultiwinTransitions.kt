/*
 * Converts a MultiwinCoupon into another coupon kind chosen by a CouponKey, keeping its type,
 * items and stake. SOLO and AKO both give an AkoCoupon, and MAXICOMBI gives a MaxicombiCoupon; no
 * split setup is called on either result. Any other key, MULTIWIN included, throws
 * IllegalArgumentException.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity.coupon.transitions

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.AkoCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MaxicombiCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MultiwinCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey

private fun MultiwinCoupon.toAkoCoupon(): AkoCoupon = AkoCoupon(
    type = type,
    items = items,
    stake = stake
)

private fun MultiwinCoupon.toMaxicombiCoupon(): MaxicombiCoupon = MaxicombiCoupon(
    type = type,
    items = items,
    stake = stake
)

fun MultiwinCoupon.toCoupon(key: CouponKey): Coupon = when (key) {
    CouponKey.SOLO, CouponKey.AKO -> toAkoCoupon()
    CouponKey.MAXICOMBI -> toMaxicombiCoupon()
    else -> throw IllegalArgumentException(
        "Invalid coupon key: $key"
    )
}
