/*
 * Groups what a chip-filter bottom sheet needs: the observable filter view state, the Material
 * sheet state, and callbacks for hiding the sheet, picking a sub-item and clicking a chip.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import com.selrevan.sportsbook.choice.ui.virtual.ChipFilterViewState

data class ChipFilterBottomSheetState<Item, SubItem>(
    val chipFilterState: State<ChipFilterViewState<Item, SubItem>>,
    val sheetState: ModalBottomSheetState,
    val onHideBottomSheet: () -> Unit,
    val onSubItemSelected: (subItem: SubItem) -> Unit,
    val onChipItemClick: (item: Item) -> Unit,
)
