/*
 * Holds one odds figure with its optional previous value and change time; create() normalises the
 * raw number, and the flags read states from the 0.0 and 1.0 thresholds.
 */
package com.selrevan.sportsbook.choice.integration.domain.valueObject

import kotlinx.serialization.Serializable
import kotlin.math.round

@Serializable
data class OddValue(
    val value: Double,
    val oldValue: Double?,
    val lastChange: Long?
) {
    companion object {
        const val EMPTY_ODDS = 0.0
        const val EMPTY_COURSE = 1.0 //value not received
        const val HIDE_COURSE = 0.0 //value received - course is hidden
        const val LOCKED_ODDS = 1.0 //value received - course is locked
        private const val ODDS_ROUND_FACTOR = 100.0

        /**
         * Keeps two decimals with half-to-even ties: 1.856 gives 1.86, while 1.125 gives 1.12.
         */
        private fun roundOdds(value: Double): Double {
            return round(value * ODDS_ROUND_FACTOR) / ODDS_ROUND_FACTOR
        }

        /**
         * Zero, negative and NaN odds all become 0.0; calling the constructor directly skips this
         * step.
         */
        fun create(odds: Double, oldOddValue: Double? = null, lastChange: Long? = null): OddValue =
            OddValue(
                value = if (odds > 0.0) roundOdds(odds) else EMPTY_ODDS,
                oldValue = oldOddValue,
                lastChange = lastChange
            )
    }

    val isLoading: Boolean
        get() = value <= EMPTY_COURSE

    val isHidden: Boolean
        get() = value == HIDE_COURSE

    val isLocked: Boolean
        get() = value <= LOCKED_ODDS
}
