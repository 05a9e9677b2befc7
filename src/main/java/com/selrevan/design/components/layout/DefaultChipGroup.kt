/*
 * Shows a horizontally scrolling row of chips, one per item, each labelled with the title at the
 * same index. The caller owns the selection: the group highlights the chip whose item equals
 * selectedItem and reports each click through the callbacks, and it only moves the highlight once
 * the caller passes a new selectedItem back.
 */
package com.selrevan.design.components.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun <T : Any> DefaultChipGroup(
    items: List<T>,
    itemTitles: List<String>,
    modifier: Modifier = Modifier,
    selectedItem: T? = null,
    onSelectedChanged: (T) -> Unit = {},
    onDoubleSelect: (T) -> Unit = {}
) {
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Titles are read by the item's index, so itemTitles needs at least as many entries as
        // items or this throws. Selection uses ==, so equal duplicate items are all highlighted.
        itemsIndexed(items) { index, item ->
            DefaultChip(
                name = itemTitles[index],
                selected = selectedItem == item
            ) {
                // Clicking the already selected chip counts as a double select
                if (selectedItem == item) {
                    onDoubleSelect(item)
                }
                // This runs on every click; if "Prep" is already selected, clicking it calls
                // onDoubleSelect and then onSelectedChanged.
                onSelectedChanged(item)
            }
        }
    }
}

@Composable
@Preview
fun DefaultChipGroupPreview() {
    // The same list is both items and titles, so each chip shows its own string.
    val list = listOf("Test", "Prep", "Prod")
    DefaultChipGroup(
        items = list,
        itemTitles = list,
        selectedItem = "Prep",
    )
}
