/*
 * Names the coupon kinds, each declared with a lowercase code.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub

enum class CouponKey(code: String) {
    AKO("ako"),
    BETGAMES("betgames"),
    SOLO("solo"),
    MAXICOMBI("maxicombi"),
    MULTIWIN("multiwin");

    companion object {
        // Matches by the enum constant name
        fun from(name: String): CouponKey? {
            // Matching is case-sensitive, so "ako" gives null while "AKO" gives AKO.
            return entries.find { it.name == name }
        }
    }

    fun isSoloOrAko(): Boolean {
        return this == SOLO || this == AKO
    }
}
