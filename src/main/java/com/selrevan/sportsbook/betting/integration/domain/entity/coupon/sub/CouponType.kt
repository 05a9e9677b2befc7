/*
 * Lists the three coupon types: live, prematch and betgames.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub

enum class CouponType {
    LIVE, PREMATCH, BETGAMES
}
