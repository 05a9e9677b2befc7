/*
 * Pairs a raw text entry with the numeric bounds it must stay within. The companion offers two
 * factories: one takes the limits as ints, the other takes ready-made bounds.
 */
package com.selrevan.sportsbook.betting.domain.entity

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.BetslipInputBounds

data class BetslipInputValue(
    val value: String,
    val bounds: BetslipInputBounds
) {
    companion object {
        /**
         * Builds new bounds from the two ints, so with no limits given the range is 0 to 500000.
         */
        fun create(
            value: String,
            minValue: Int = 0,
            maxValue: Int = 500000
        ): BetslipInputValue {
            return BetslipInputValue(
                value = value,
                bounds = BetslipInputBounds(minValue, maxValue)
            )
        }
        /**
         * Uses the bounds object as given, or BetslipInputBounds.DEFAULT_STAKE when none is
         * passed.
         */
        fun create(
            value: String,
            bounds: BetslipInputBounds = BetslipInputBounds.DEFAULT_STAKE
        ): BetslipInputValue {
            return BetslipInputValue(
                value = value,
                bounds = bounds
            )
        }
    }
}
