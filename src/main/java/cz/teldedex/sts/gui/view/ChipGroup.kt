/*
 * Shows a horizontally scrolling row of chips, with one item marked as selected in remembered
 * local state that starts from selectedItem. Tapping a chip updates that state and reports the
 * item. Tapping the chip that is already selected also calls onDoubleSelect, before the change
 * callback.
 */
package cz.teldedex.sts.gui.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
@Deprecated("Use Design System library")
fun <T> ChipGroup(
    items: List<T>,
    itemTitles: List<String>,
    modifier: Modifier = Modifier,
    selectedItem: T? = null,
    onSelectedChanged: (T) -> Unit = {},
    onDoubleSelect: () -> Unit = {},
) {
    // This state is seeded only once, because remember has no key, so later changes the caller
    // makes to selectedItem are not reflected.
    val selected = remember { mutableStateOf(selectedItem) }

    LazyRow(modifier = modifier.fillMaxWidth().padding(8.dp)) {
        // Titles are paired with items by position, so itemTitles must be at least as long as
        // items or the lookup fails.
        itemsIndexed(items) { index, item ->
            Chip(
                text = itemTitles[index],
                selected = selected.value == item,
                onClick = {
                    // Selecting the already selected chip again counts as a double select
                    if (selected.value == item) {
                        onDoubleSelect()
                    }
                    selected.value = item
                    onSelectedChanged(item)
                }
            )
        }
    }
}

@Preview
@Composable
fun ChipGroupPreview() {
    val list = listOf("Test", "Prep", "Prod")

    // The same strings serve as both items and titles, and "Prep" starts selected.
    ChipGroup(list, list, selectedItem = "Prep")
}
