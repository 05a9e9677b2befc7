/*
 * Renders a horizontally scrolling row of selectable filter chips joined to a modal bottom sheet
 * that lists the sub items of the selected chip. ChipFilterBottomSheetState carries the view
 * state, the sheet state and the callbacks. ChipFilterRow opens the sheet when the view state asks
 * for it and reports when it closes. ChipFilterModalBottomSheetLayout shows that same sheetState
 * with the selected item's sub items and forwards the picked one. ChipRow keeps the highlighted
 * chip index locally and recomputes it whenever the incoming selection or item list changes.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilterItem
import com.selrevan.design.components.layout.SelectableButton
import com.selrevan.design.theme.StsTheme
import com.selrevan.gui.components.tooling.Showcase
import com.selrevan.gui.filter.ScrollableFilterRow
import com.selrevan.gui.filter.SelectableItemModalBottomSheetLayout
import com.selrevan.sportsbook.choice.ui.virtual.ChipFilterViewModel
import com.selrevan.sportsbook.choice.ui.virtual.ChipFilterViewState

import cz.teldedex.sts.R

import dev.icerock.moko.resources.desc.desc

import kotlinx.coroutines.flow.drop

/** Chip label: the item name, followed by the selected sub item when this item is the selected one. */
private fun joinItemAndSelectedSubItemText(
    item: OpptyLiveFilterItem,
    currentValue: ChipFilterViewState<OpptyLiveFilterItem, String>,
): String =
    item.name +
        if (item == currentValue.selectedItem && currentValue.selectedSubItem != null)
            " " + currentValue.selectedSubItem.toString()
        else ""

/**
 * Chip row half of the filter; it must get the same state object as
 * ChipFilterModalBottomSheetLayout, because it opens and watches the sheetState that the layout
 * displays.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <Item, SubItem> ChipFilterRow(
    state: ChipFilterBottomSheetState<Item, SubItem>,
    modifier: Modifier = Modifier.Companion,
) {
    if (state.chipFilterState.value.showBottomSheet) {
        // The effect is keyed on the flag, which is always true here, so it starts when the flag
        // turns true and is cancelled when the flag turns false. Each false-to-true change
        // therefore calls show() once, and a flag that stays true never reopens the sheet.
        LaunchedEffect(state.chipFilterState.value.showBottomSheet) { state.sheetState.show() }
    }
    // Reports every close to the view model through onHideBottomSheet, so the model can reset
    // showBottomSheet, which the effect above needs before it can show the sheet again.
    OnBottomSheetHidden(state.sheetState) { state.onHideBottomSheet() }
    // The view state's selectedItem only seeds ChipRow; after a tap the row highlights the tapped
    // chip itself until the selection or the item list coming from the state changes.
    ChipRow(
        items = state.chipFilterState.value.items,
        initialSelectedItem = state.chipFilterState.value.selectedItem,
        chipText = state.chipFilterState.value.chipText,
        onItemClick = state.onChipItemClick,
        showChevron = state.chipFilterState.value.showChipChevron,
        modifier = modifier,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun OnBottomSheetHidden(
    sheetState: ModalBottomSheetState,
    onBottomSheetHidden: () -> Unit,
) {
    // Keyed on Unit, so the collector starts once per composition and keeps the sheetState and
    // callback given on the first call; later arguments are not picked up.
    LaunchedEffect(Unit) {
        // snapshotFlow emits the current value first and then only distinct changes. drop(1)
        // discards that first value, which is usually Hidden at start, so the callback runs only
        // after a real change such as Expanded to Hidden.
        snapshotFlow { sheetState.currentValue }
            .drop(1)
            .collect {
                if (it == ModalBottomSheetValue.Hidden) onBottomSheetHidden()
            }
    }
}

/**
 * Sheet half of the filter; the content is drawn underneath and the sheet opens over it when the
 * row calls show() on the shared sheetState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <Item, SubItem> ChipFilterModalBottomSheetLayout(
    state: ChipFilterBottomSheetState<Item, SubItem>,
    modifier: Modifier = Modifier.Companion,
    content: @Composable () -> Unit,
) {
    // With no selected item, the sheet gets an empty list. A null selection from the sheet is
    // ignored, a null sub item gets an empty left text, and the right text is always null.
    SelectableItemModalBottomSheetLayout(
        items = state.chipFilterState.value.selectedItem?.let(state.chipFilterState.value.subItems).orEmpty(),
        selectedItem = state.chipFilterState.value.selectedSubItem,
        onItemSelected = { it?.let(state.onSubItemSelected) },
        itemLeftText = { it?.let(state.chipFilterState.value.bottomSheetItemText).orEmpty().desc() },
        itemRightText = { null },
        modifier = modifier,
        sheetState = state.sheetState,
        content = content,
    )
}

/**
 * Generic chip row; chipText and showChevron are evaluated per item on each recomposition.
 */
@Composable
fun <Item> ChipRow(
    items: List<Item>,
    initialSelectedItem: Item?,
    chipText: Item.() -> String,
    onItemClick: (Item) -> Unit,
    showChevron: Item.() -> Boolean,
    modifier: Modifier = Modifier.Companion,
) {
    // remember is keyed on initialSelectedItem and items, so a tap updates the index at once, and
    // a new selection or list from the caller discards it. indexOfFirst uses equals: for items [A,
    // B, C] with B it gives 1; a null or missing item gives -1 and no chip is highlighted; among
    // equal items the first one wins.
    val selectedChipIndex: MutableState<Int> =
        remember(initialSelectedItem, items) {
            mutableStateOf(run { items.indexOfFirst { it == initialSelectedItem } })
        }
    ScrollableFilterRow(
        modifier = modifier,
        selectedFilterIndex = selectedChipIndex.value,
        height = 40.dp,
        edgePadding = 16.dp,
        backgroundColor = StsTheme.colors.background,
    ) {
        // The index is set before onItemClick runs, so the highlight moves even if the caller
        // ignores the click. The last chip gets no end padding, because the row's 16dp edgePadding
        // already spaces the ends, and the others get a 6dp gap.
        items.forEachIndexed { index, item ->
            ChipWithChevron(
                text = item.chipText(),
                onClick = {
                    selectedChipIndex.value = index
                    onItemClick(item)
                },
                selected = selectedChipIndex.value == index,
                showChevron = item.showChevron(),
                modifier =
                    Modifier.Companion.padding(end = if (index == items.lastIndex) 0.dp else 6.dp),
            )
        }
    }
}

@Composable
fun ChipWithChevron(
    text: String,
    onClick: () -> Unit,
    selected: Boolean,
    showChevron: Boolean,
    modifier: Modifier = Modifier.Companion,
) {
    // SelectableButton supplies contentColor for the selected or unselected state, and both the
    // label and the chevron use it.
    SelectableButton(
        modifier = modifier.wrapContentSize(),
        onClick = onClick,
        selected = selected,
        content = { contentColor ->
            Row(
                modifier = Modifier.Companion.padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Companion.CenterVertically,
            ) {
                Text(
                    text = text,
                    modifier = Modifier.Companion.padding(horizontal = 4.dp),
                    color = contentColor,
                    style =
                        TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Companion.SemiBold,
                            fontFamily = com.selrevan.design.theme.inter,
                            lineHeight = 16.sp,
                        ),
                )
                // The chevron is decorative and has an empty contentDescription.
                if (showChevron) {
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_down_16),
                        contentDescription = "",
                        modifier = Modifier.Companion.size(20.dp),
                        tint = contentColor,
                    )
                }
            }
        },
    )
}

/**
 * Design preview that wires a ChipFilterViewModel to the row and the sheet through one
 * ChipFilterBottomSheetState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Preview
@Composable
fun ChipFilterPreview() {
    // Several entries repeat the same arguments; if they compare equal, ChipRow's initial
    // highlight lands on the first of them.
    val filterItems =
        listOf(
            OpptyLiveFilterItem("Item 1", 1, emptyList()),
            OpptyLiveFilterItem("Item 2", 2, emptyList(), listOf("1x", "2x", "3x", "4x", "5x")),
            OpptyLiveFilterItem("Item 3 long ", 3, emptyList(), listOf("1", "2", "3", "4", "5")),
            OpptyLiveFilterItem(
                "Item 5 longer text",
                2,
                emptyList(),
                listOf("1x", "2x", "3x", "4x", "5x"),
            ),
            OpptyLiveFilterItem("Item 5 longer text", 2, emptyList()),
            OpptyLiveFilterItem("Item 4", 2, emptyList()),
            OpptyLiveFilterItem("Item 5 longer text", 2, emptyList()),
            OpptyLiveFilterItem("Item 5 longer text", 2, emptyList()),
            OpptyLiveFilterItem("Item 5 longer text", 2, emptyList()),
            OpptyLiveFilterItem("Item 6", 2, emptyList()),
            OpptyLiveFilterItem("Item 5 longer text", 2, emptyList()),
            OpptyLiveFilterItem("Item 5 longer text", 2, emptyList()),
            OpptyLiveFilterItem("Item 6", 2, emptyList()),
            OpptyLiveFilterItem("Item 6", 2, emptyList()),
        )
    Showcase {
        Column(
            modifier = Modifier.Companion.fillMaxSize(),
            horizontalAlignment = Alignment.Companion.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // Arguments in order: items, the first item as initial selection, an empty sub item
            // list for items without any, no initial sub item, the chip text, and the sheet
            // item text.
            val model =
                ChipFilterViewModel(
                    filterItems,
                    filterItems.firstOrNull(),
                    { it.oddNames.orEmpty() },
                    null,
                    ::joinItemAndSelectedSubItemText,
                    { subItem, _ -> subItem },
                )

            // Tapping the chip that is already selected calls onHideBottomSheet instead of
            // onChipItemClick; any other chip is passed to onChipItemClick.
            val state =
                ChipFilterBottomSheetState(
                    chipFilterState = model.viewState.subscribeAsState(),
                    sheetState =
                        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
                    onHideBottomSheet = { model.onHideBottomSheet() },
                    onChipItemClick = { item ->
                        if (item == model.viewState.value.selectedItem) model.onHideBottomSheet()
                        else model.onChipItemClick(item)
                    },
                    onSubItemSelected = { model.onSheetItemSelected(it) },
                )
            // The Scaffold is the sheet's content, and the chip row sits in its bottom bar, so the
            // sheet opens over the row that triggers it.
            ChipFilterModalBottomSheetLayout(state = state) {
                Scaffold(
                    bottomBar = {
                        ChipFilterRow(
                            state = state,
                            modifier = Modifier.Companion.padding(all = 8.dp),
                        )
                    }
                ) {}
            }
        }
    }
}
