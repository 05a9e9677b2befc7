/*
 * Serializable coupon of the BETGAMES kind holding items, tracking data and a stake, with its type
 * and key fixed to BETGAMES.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity.coupon

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItems
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.TrackData
import kotlinx.serialization.Serializable

@Serializable
data class BetgamesCoupon(
    override val items: CouponItems,
    override var trackData: TrackData = TrackData(),
    override var stake: Double
) : Coupon() {

    /**
     * Declared in the body rather than the constructor, so type and key stay out of the data
     * class's equals, hashCode and copy.
     */
    override val type = CouponType.BETGAMES

    override val key = CouponKey.BETGAMES

    /**
     * Builds a new empty set on every read, so this coupon never reports collision pairs and
     * changes made to the returned set are lost.
     */
    override val collisions: Set<Pair<Long, Long>>
        get() = mutableSetOf()
}
