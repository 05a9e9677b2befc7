/*
 * Chip and sheet callbacks; every default does nothing, so implementers override selectively.
 */
package com.selrevan.sportsbook.choice.ui.virtual

interface ChipFilterViewModelActions<Item, SubItem> {
    fun onHideBottomSheet() {}
    fun onSheetItemSelected(subItem: SubItem) {}
    fun onChipItemClick(item: Item) {}
}
