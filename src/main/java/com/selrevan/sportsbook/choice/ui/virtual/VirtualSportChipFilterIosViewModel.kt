/*
 * Converts a generic chip filter state into VSChipFilterIosViewState, building one chip per item
 * with that item's sub-items as its market options, then resolves the current selection by model
 * equality.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMarketItem

fun ChipFilterViewState<VirtualSportMarketItem, VirtualSportMarketItem>.toVSChipFilterIosViewState(): VSChipFilterIosViewState {
    // Each option's id is the sub-item's first id, or null when its ids list is empty.
    val chipModels = items.map { item ->
        VirtualSportChipModel(
            title = chipText(item),
            showChipChevron = showChipChevron(item),
            options = subItems(item).map { subItem ->
                MarketListSelectorModel(
                    id = subItem.ids.firstOrNull(),
                    name = bottomSheetItemText(subItem),
                    model = subItem
                )
            },
            model = item
        )
    }
    // The market is searched only in the selected chip's options, so if no chip matches
    // selectedItem, both selections are null.
    return VSChipFilterIosViewState(
        chipModels = chipModels,
        selectedChipModel = chipModels.find { it.model == selectedItem },
        selectedMarketModel = chipModels
            .find { it.model == selectedItem }
            ?.options
            ?.find { it.model == selectedSubItem },
        showBottomSheet = showBottomSheet
    )
}
