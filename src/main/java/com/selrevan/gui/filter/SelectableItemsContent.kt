/*
 * Draws one selectable row per item, in list order, with left and right text taken from the
 * supplied functions. A row is marked selected when its item equals selectedItem, so a null
 * selection marks none. Clicking a row reports the item to onItemSelected and then hides the
 * bottom sheet in the given coroutine scope.
 */
package com.selrevan.gui.filter

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class SelectableItemsContent(
    private val items: List<Any>,
    private val itemLeftText: (Any) -> StringDesc,
    private val itemRightText: (Any) -> String,
    private val selectedItem: Any?,
    private val onItemSelected: (Any) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Equal duplicates in items would each be marked selected.
        items.forEach { item ->
            SelectableModalItem(
                leftText = itemLeftText(item),
                rightText = itemRightText(item),
                isSelected = item == selectedItem,
                onClick = {
                    onItemSelected(item)
                    // Close the sheet once an item has been picked
                    coroutineScope.launch { sheetState.hide() }
                },
            )
        }
    }
}
