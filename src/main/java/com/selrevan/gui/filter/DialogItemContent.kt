/*
 * Renders the row at a lazy list index, highlighting the item equal to selectedItem and passing
 * onClick straight through.
 */
package com.selrevan.gui.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selrevan.sportsbook.choice.domain.entity.SelectorItem

private class DialogItemContent(
    private val items: List<SelectorItem>,
    private val selectedItem: SelectorItem?,
    private val onClick: (SelectorItem) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // With a null selectedItem, no row is marked selected.
        SelectorItem(item = item, isSelected = item == selectedItem, onClick = onClick)
    }
}
