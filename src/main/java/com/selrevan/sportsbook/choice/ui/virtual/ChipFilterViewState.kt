/*
 * An immutable snapshot of the chip filter. Its text callbacks receive the whole state, so labels
 * can depend on the current selection.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.core.ui.architecture.ViewState

data class ChipFilterViewState<Item, SubItem>(
    val items: List<Item>,
    val subItems: (Item) -> List<SubItem>,
    val selectedItem: Item?,
    val selectedSubItem: SubItem?,
    val showBottomSheet: Boolean,
    val showChipChevron: (Item) -> Boolean,
    internal val chipTextDef: (Item, ChipFilterViewState<Item, SubItem>) -> String,
    internal val bottomSheetItemTextDef: (SubItem, ChipFilterViewState<Item, SubItem>) -> String,
    internal val selectedItemPrevious: Item? = null,
    internal val selectedSubItemPrevious: SubItem? = null,
): ViewState {
    /**
     * Declared in the body, so these are left out of copy and equality and rebuilt for each new
     * instance, binding this to it.
     */
    val chipText: (Item) -> String = { chipTextDef(it, this) }
    val bottomSheetItemText: (SubItem) -> String = { bottomSheetItemTextDef(it, this) }

    companion object {
        /**
         * A state with no items, no selection and empty labels.
         */
        fun <Item, SubItem> empty() = ChipFilterViewState<Item, SubItem>(
            items = listOf(),
            subItems = { listOf() },
            selectedItem = null ,
            selectedSubItem = null,
            showBottomSheet = false,
            showChipChevron = { false },
            chipTextDef = { _, _ -> "" },
            bottomSheetItemTextDef = { _, _ -> "" },
        )
    }
}
