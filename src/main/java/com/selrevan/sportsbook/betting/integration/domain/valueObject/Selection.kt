/*
 * Models one bettable outcome as an immutable serializable value; updateOdd returns a copy holding
 * the old odd and the change time, and getChangeType compares the odd with that previous odd while
 * the change is recent.
 */
package com.selrevan.sportsbook.betting.integration.domain.valueObject

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class Selection(
    val id: Long,
    val marketId: Long,
    val name: String,
    val nameLong: String,
    val odd: Double,
    val isActive: Boolean = true,
    val previousOdd: Double? = null,
    val lastChange: Long? = null, // timestamp of last change
) {
    /**
     * Recomputed on each copy, so selections returned by updateOdd report true.
     */
    val changed: Boolean = previousOdd != null

    fun getChangeType(now: Instant, changeThreshold: Long): OddChangeType? {
        // A null lastChange counts as epoch zero. Example: with threshold 5000, a change 3000 ms
        // ago and odd 2.1 after 1.9 gives UP, while equal odds give null.
        return previousOdd?.takeIf { now.toEpochMilliseconds() - (lastChange ?: 0) < changeThreshold }
            ?.let { prevOdd ->
                when {
                    odd < prevOdd -> OddChangeType.DOWN
                    odd > prevOdd -> OddChangeType.UP
                    else -> null
                }
            }
    }

    // Method to update odd and track change
    fun updateOdd(value: Double): Selection {
        return copy(
            odd = value,
            previousOdd = this.odd, // Set previous odd
            lastChange = Clock.System.now().toEpochMilliseconds() // Set the last change time
        )
    }

    companion object {
        const val MATCH = "mecz"
        const val DRAW = "x"

        fun basicSelection(
            odds: Double,
        ): Selection {
            return Selection(
                id = 1,
                marketId = 1,
                name = "1",
                odd = odds,
                nameLong = "Home team wins",
            )
        }
    }
}
