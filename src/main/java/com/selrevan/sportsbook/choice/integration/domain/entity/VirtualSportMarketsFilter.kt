/*
 * Splits market items into top-level groups and member items, which are linked when a member's ids
 * appear in a group's menuGroup list.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

data class VirtualSportMarketsFilter(
    val regionId: Long,
    val sportId: Long,
    val markets: List<VirtualSportMarketItem>
) {

    fun getMarketGroups(): List<VirtualSportMarketItem> {
        val allMenuGroupIds = getAllMenuGroupIds()
        // Drops any item with an id listed in some menuGroup; e.g. ids [5] is dropped when any
        // item has menuGroup [5, 6].
        return markets.filter { it.ids.none { allMenuGroupIds.contains(it) } }
    }

    fun getAllMenuGroupIds(): List<Long> = markets.flatMap { it.menuGroup }

    fun getMarketGroupItemsForGroup(group: VirtualSportMarketItem?): List<VirtualSportMarketItem> {
        return if (group == null) {
            emptyList()
        } else {
            markets.filter { it.ids.any { group.menuGroup.contains(it) } }
        }
    }
}
