package com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub

import com.selrevan.sportsbook.betting.integration.domain.util.extensions.productOf
import kotlinx.serialization.Serializable

/**
 * represents multiple maxicombi couplets with attributes
 * @param tag which type maxicombi represents
 * @param items groups of coupon items in one preselection
 * @property totalOdd calculated result of product of odds
 */
@Serializable
data class MaxicombiSorting(
    val tag: Tag,
    val items: List<CouponItem>
) {

    /**
     * Computed once at construction from the given items.
     */
    val totalOdd: Double = items.productOf { item -> item.selection.odd }

    val isSpecial: Boolean
        get() = tag.isSpecial()

    /**
     * Tag identifiers is used to represent different preselections
     */
    enum class Tag {
        A, B, C, D, E, F, G, H, I, J, K, L, M, P;

        fun next(): Tag {
            val nextIndex = entries.indexOf(this) + 1
            val lastIndex = entries.lastIndex.minus(1) // P is special ignored
            // Never steps onto P: both M and P return M, so P is never reached this way.
            return if (nextIndex > lastIndex) entries[lastIndex] else entries[nextIndex]
        }

        fun isLast(): Boolean = entries.indexOf(this) == lastIndex

        fun isSpecial(): Boolean = this == P

        companion object {

            /**
             * Index of M, because P sits last in entries and is kept out of the ordinary order.
             */
            val lastIndex: Int = entries.lastIndex.minus(1)

            /**
             * index is maximized to avoid throwing exception. Special case ignored by max index value
             * @throws IllegalArgumentException for invalid number
             */
            fun fromIndex(index: Int): Tag {
                if (index < 0) throw IllegalArgumentException("Index must be greater than or equal to 0")
                // Indexes past M clamp to M (20 gives M), so this never returns P.
                val boundIndex = index.coerceAtMost(lastIndex)
                return entries[boundIndex]
            }
        }
    }
}
