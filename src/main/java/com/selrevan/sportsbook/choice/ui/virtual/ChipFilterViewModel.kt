/*
 * Drives a two-level chip filter: a row of items, where picking an item that has sub items opens a
 * bottom sheet for choosing one of them. All state lives in the single viewState value, and each
 * action swaps in a modified copy through update. Chip and sheet picks record the prior item and
 * sub item, so closing the sheet with no sub item chosen can restore the earlier selection.
 * syncItems swaps in a new item list and keeps the current selection where it still exists.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update
import com.selrevan.core.ui.architecture.Event
import com.selrevan.core.ui.architecture.SharedViewModel

/**
 * items is mutable so that syncItems can compare each incoming list with the last one it accepted.
 * selectedItem defaults to the first item, or to null when the list is empty.
 */
class ChipFilterViewModel<Item, SubItem>(
    var items: List<Item>,
    val selectedItem: Item? = items.firstOrNull(),
    val subItems: (Item) -> List<SubItem>,
    val selectedSubItem: SubItem? = null,
    val chipText: (Item, ChipFilterViewState<Item, SubItem>) -> String,
    val sheetItemText: (SubItem, ChipFilterViewState<Item, SubItem>) -> String,
) : SharedViewModel<ChipFilterViewState<Item, SubItem>, Event<ChipFilterViewState<Item, SubItem>>>(),
    ChipFilterViewModelActions<Item, SubItem> {
    /**
     * showChipChevron is derived from subItems, so a chip shows a chevron exactly when its item
     * has sub items.
     */
    override val viewState = MutableValue(
        ChipFilterViewState(
            items = items,
            subItems = subItems,
            selectedItem = selectedItem,
            selectedSubItem = selectedSubItem,
            showBottomSheet = false,
            showChipChevron = { subItems(it).isNotEmpty() },
            chipTextDef = chipText,
            bottomSheetItemTextDef = sheetItemText,
        )
    )

    fun syncItems(newItems: List<Item>) {
        // Lists compare by content, so an equal list leaves the state and its selection untouched.
        if (items == newItems) return

        items = newItems

        viewState.update { state ->
            val firstItem = newItems.firstOrNull()
            val firstSubItem = firstItem?.let { subItems(it).firstOrNull() }
            var selectedItem: Item?
            val selectedSubItem: SubItem?

            // Keep the current selection while it still exists, otherwise fall back to the first item.
            val foundItem = newItems.find { it == state.selectedItem }

            if (foundItem != null) {
                selectedItem = foundItem

                // Trace: with B/b2 selected and B still present, b2 found keeps B/b2, while b2
                // missing resets both to the first item and its first sub item; an item with no
                // sub items and no sub selection keeps a null sub item.
                if (state.selectedSubItem != null || subItems(foundItem).isNotEmpty()) {
                    val foundSubItem = subItems(foundItem).find { it == state.selectedSubItem }
                    if (foundSubItem != null) {
                        selectedSubItem = foundSubItem
                    } else {
                        selectedSubItem = firstSubItem
                        selectedItem = firstItem
                    }
                } else {
                    selectedSubItem = null
                }
            } else {
                selectedItem = firstItem
                selectedSubItem = firstSubItem
            }

            state.copy(items = newItems, selectedItem = selectedItem, selectedSubItem = selectedSubItem)
        }
    }

    override fun onHideBottomSheet() {
        if (viewState.value.showBottomSheet) {
            viewState.update { state ->

                if (state.selectedSubItem == null) {
                    state.copy(
                        selectedItem = state.selectedItemPrevious,
                        selectedSubItem = state.selectedSubItemPrevious,
                        showBottomSheet = false,
                        selectedItemPrevious = state.selectedItem,
                        selectedSubItemPrevious = state.selectedSubItem
                    )
                } else {
                    // A sub item was chosen, so the new selection stays and only the sheet closes.
                    state.copy(showBottomSheet = false)
                }
            }
        }
    }

    /**
     * Does not close the sheet and leaves the previous item unchanged.
     */
    override fun onSheetItemSelected(subItem: SubItem) {
        viewState.update { state ->
            state.copy(
                selectedSubItem = subItem,
                selectedSubItemPrevious = state.selectedSubItem
            )
        }
    }

    override fun onChipItemClick(item: Item) {
        viewState.update { state ->
            state.copy(
                selectedItem = item,
                selectedSubItem = when {
                    // Identity check: clicking the same item instance keeps its sub item, while
                    // any other item, even an equal one, clears it.
                    state.selectedItem === item -> state.selectedSubItem
                    else -> null
                },
                showBottomSheet = state.subItems(item).isNotEmpty(),
                selectedItemPrevious = state.selectedItem,
                selectedSubItemPrevious = state.selectedSubItem
            )
        }
    }
}
