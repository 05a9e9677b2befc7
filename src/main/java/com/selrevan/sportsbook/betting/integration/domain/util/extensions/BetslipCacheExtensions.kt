package com.selrevan.sportsbook.betting.integration.domain.util.extensions

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType.BETGAMES
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType.LIVE
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType.PREMATCH
import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipCache

/**
 * Returns the coupon matching
 * its coupon type.
 *
 * @param type matching
 *      the desired coupon type
 *      to retrieve
 */
fun BetslipCache.fetchCoupon(type: CouponType) = when (type) {
    // This `when` is an expression, so it must cover every CouponType. Adding a new type fails
    // compilation here until it is mapped.
    LIVE -> fetchLive()
    PREMATCH -> fetchPrematch()
    BETGAMES -> fetchBetgames()
}

/**
 * Sets the desired coupon into
 * the space for the coupon type.
 *
 * @param coupon coupon to be stored
 *      into the coupon type space
 */
fun BetslipCache.updateCoupon(coupon: Coupon) = when (coupon.type) {
    // The space is picked by coupon.type, not by the active type, so this can write a coupon that
    // is not active.
    LIVE -> updateLive(coupon)
    PREMATCH -> updatePrematch(coupon)
    BETGAMES -> updateBetgames(coupon)
}

/**
 * Fetches active coupon.
 */
internal fun BetslipCache.fetchActive() = fetchActiveType()?.let { type ->
    fetchCoupon(type)
}

/**
 * Updates active coupon.
 *
 * @param coupon coupon to be stored
 *      into the active type space
 */
internal fun BetslipCache.updateActive(coupon: Coupon?) = when (fetchActiveType()) {
    // Passing null clears the active space.
    LIVE -> updateLive(coupon)
    PREMATCH -> updatePrematch(coupon)
    BETGAMES -> updateBetgames(coupon)
    // With no active type there is no space to write into, so this throws IllegalStateException
    // instead of dropping the coupon.
    null -> error("Active type is null")
}

/**
 * Removes desired coupon
 * coupon from its coupon
 * type space.
 */
fun BetslipCache.removeCoupon(type: CouponType) = when (type) {
    // Removal stores null into the space. The active type is left as it was.
    LIVE -> updateLive(null)
    PREMATCH -> updatePrematch(null)
    BETGAMES -> updateBetgames(null)
}
