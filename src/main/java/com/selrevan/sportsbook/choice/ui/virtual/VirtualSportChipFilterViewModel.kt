/*
 * Supplies virtual sport market groups for a region and builds a chip filter whose sub-items come
 * from the region's matching market filter, re-reading filters and region on each call.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMarketItem
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMarketsFilter

fun getMarketGroupsForRegionId(
    regionId: Long?,
    marketsFilters: List<VirtualSportMarketsFilter>
): List<VirtualSportMarketItem> {
    // The first filter with an equal regionId wins, and a null regionId matches only a filter
    // whose regionId is also null; no match yields an empty list.
    val marketFilter = marketsFilters.find { filter ->
        filter.regionId == regionId
    }
    return marketFilter?.getMarketGroups() ?: emptyList()
}

fun createVirtualSportChipFilterViewModel(
    getMarketFilters: () -> List<VirtualSportMarketsFilter>,
    getRegionId: () -> Long?
): ChipFilterViewModel<VirtualSportMarketItem, VirtualSportMarketItem> =
    ChipFilterViewModel(
        items = emptyList(),
        subItems = { item ->
            getMarketFilters()
                .firstOrNull { it.regionId == getRegionId() }?.getMarketGroupItemsForGroup(item)
                .orEmpty()
        },
        chipText = { item, filterState ->
            // The selected chip shows the name of its selected sub-item
            filterState.selectedSubItem?.let {
                // This is an identity check, so only the chip that is the selected instance itself
                // shows the sub-item name, while the other chips keep their own.
                if (item === filterState.selectedItem) it.name else item.name
            } ?: item.name
        },
        sheetItemText = { item, _ ->
            item.name
        },
    )
