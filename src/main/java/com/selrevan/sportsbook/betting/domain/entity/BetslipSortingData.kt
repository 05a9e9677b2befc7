/*
 * Holds one sorted betslip view: its odd, the available sorting tags, the chosen tag and its
 * items, as a keyed lazy item.
 */
package com.selrevan.sportsbook.betting.domain.entity

import com.selrevan.sportsbook.betting.integration.domain.entity.LazyItem
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiSorting
import kotlinx.collections.immutable.ImmutableList

data class BetslipSortingData(
    val odd: String,
    val tags: ImmutableList<MaxicombiSorting.Tag>,
    val selectedTag: MaxicombiSorting.Tag,
    val items: ImmutableList<BetslipItemData>,
): LazyItem{
    /**
     * Only the selected tag name and the items' hash code form the key, so odd and tags do not
     * affect it.
     */
    override val key = "BetslipSortingData: ${selectedTag.name} ${items.hashCode()}"
}
