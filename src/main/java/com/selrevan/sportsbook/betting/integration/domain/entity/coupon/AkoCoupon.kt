/*
 * Serializable coupon holding a type, items, a mutable stake and tracking data, whose key is SOLO
 * when isSingle() holds and AKO otherwise.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity.coupon

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItems
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.TrackData
import kotlinx.serialization.Serializable

/**
 * Dátový balíček pre kupón ako kombinácia ľubovoľného množstva stávkových príležitostí.
 *
 * Ak kombinácia pozostáva z jedného prvku je kvalifikovaný ako [CouponKey.SOLO].
 */
@Serializable
internal data class AkoCoupon(
    override val type: CouponType,
    override val items: CouponItems,
    override var stake: Double,
    override var trackData: TrackData = TrackData(),
    var safeBetEnabled: Boolean = false,
) : Coupon() {

    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it, and a copied coupon
     * starts with a fresh empty set.
     */
    override val collisions: MutableSet<Pair<Long, Long>> = mutableSetOf()

    /**
     * Re-evaluated on every read rather than stored.
     */
    override val key get() = if (isSingle()) CouponKey.SOLO else CouponKey.AKO

    /**
     * Only PREMATCH coupons return true; every other type returns false.
     */
    override fun canBetAsECoupon(): Boolean = type == CouponType.PREMATCH
}
