/*
 * Lazy list item for a combination group that carries its width, its stakes as text and its
 * combination count.
 */
package com.selrevan.sportsbook.betting.domain.entity

import com.selrevan.sportsbook.betting.integration.domain.entity.LazyItem

data class BetslipCombinationGroup(
    val width: Int,
    val groupStake: String,
    val combinationStake: String,
    val combinationsSize: Int,
): LazyItem {
    /**
     * The key uses only width, so groups of equal width share a key; width 3 gives
     * "CombinationGroup: 3".
     */
    override val key: String = "CombinationGroup: $width"
}
