/*
 * A selector entry for a market type that shows its name and count unless other texts are given.
 */
package com.selrevan.sportsbook.choice.domain.entity

import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

data class MarketType(
    val count: Long,
    val name: String,
    val order: Long,
    val marketIds: List<Long>,
    override val startText: StringDesc = name.desc(),
    override val endText: String? = count.toString()
) : SelectorItem {

    /**
     * Order-insensitive id comparison: false for null or a different size, else containsAll, so
     * [1,2] matches [2,1] and [1,1,2] matches [1,2,2].
     */
    fun idsMatch(other: MarketType?): Boolean {
        val otherIds = other?.marketIds
        val thisIdsCount = marketIds.size

        return if (otherIds == null || thisIdsCount != otherIds.size) {
            false
        } else {
            marketIds.containsAll(otherIds)
        }
    }
}
