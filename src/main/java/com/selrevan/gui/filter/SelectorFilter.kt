/*
 * Builds a Compose Material filter picker: a pill-shaped button showing the current filter name,
 * and a modal bottom sheet of rows where the selected one carries a check mark.
 * SelectorFilterBottomSheetLayout reads its item lambdas and maps each SelectorItem's startText
 * and endText onto the generic SelectableItemModalBottomSheetLayout. That function wraps the
 * screen content in a ModalBottomSheetLayout and renders one SelectableModalItem per item inside
 * BottomSheetColumn. The caller owns the selection and the sheet state: it opens the sheet by
 * calling show() on the same ModalBottomSheetState, and a tapped row calls onItemSelected and then
 * hides the sheet. SelectorFilterDialogContent draws the same rows in a LazyColumn with no sheet
 * around them.
 */
package com.selrevan.gui.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.components.tooling.translate
import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.theme.*
import com.selrevan.sportsbook.choice.domain.entity.SelectorItem

import cz.teldedex.sts.R

import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

import kotlinx.coroutines.launch

/**
 * Shows selectedFilterName, or the choose_filters string resource when it is null, followed by a
 * down arrow; the whole pill is one click target.
 */
@Composable
fun SelectorFilterButton(
    modifier: Modifier = Modifier,
    selectedFilterName: String? = null,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 32.dp)
            .background(neutral700, CircleShape)
            .noRippleClickable(onClick = onClick)
        ,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the label all width left after the arrow, so a long name is cut to one
        // line with an ellipsis instead of pushing the icon out of the row.
        Text(
            modifier = Modifier
                .padding(
                    start = 12.dp,
                    top = 4.dp,
                    end = 6.dp,
                    bottom = 4.dp
                )
                .weight(1f),
            text = selectedFilterName ?: stringResource(R.string.choose_filters),
            style = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.W500,
                fontSize = 14.sp,
                lineHeight = 24.sp,
                letterSpacing = 0.5.sp,
            ),
            color = blue50,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // A null contentDescription marks the arrow as decorative, so accessibility services read
        // only the label.
        Icon(
            painter = painterResource(R.drawable._new_arrow_bottom),
            contentDescription = null,
            tint = blue50,
            modifier = Modifier
                .padding(end = 10.dp)
                .width(12.dp),
        )
    }
}

/**
 * Both lambdas are invoked right here, so every recomposition of this function reads the current
 * list and selection; startText becomes the left label and endText the optional right label.
 */
@Composable
fun SelectorFilterBottomSheetLayout(
    sheetState: ModalBottomSheetState,
    selectorItems: () -> List<SelectorItem>,
    selectedselectorItem: () -> SelectorItem,
    modifier: Modifier = Modifier,
    onItemSelect: (SelectorItem) -> Unit = {},
    content: @Composable () -> Unit,
) {
    SelectableItemModalBottomSheetLayout(
        items = selectorItems(),
        selectedItem = selectedselectorItem(),
        onItemSelected = onItemSelect,
        itemLeftText = {
            it.startText
        },
        itemRightText = {
            it.endText
        },
        modifier = modifier,
        sheetState = sheetState,
        content = content
    )
}

/**
 * For one action on click. Each item selects one value.
 */
@Composable
fun <T> SelectableItemModalBottomSheetLayout(
    items: List<T>,
    selectedItem: T,
    onItemSelected: (T) -> Unit,
    itemLeftText: (T) -> StringDesc,
    itemRightText: (T) -> String?,
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    content: @Composable () -> Unit,
) {
    // hide() is a suspend function, so row clicks launch it in this composition-bound scope; the
    // scope is cancelled when the layout leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Only the top corners are rounded because the sheet rises from the bottom edge.
    val shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)

    ModalBottomSheetLayout(
        modifier = modifier,
        sheetState = sheetState,
        sheetShape = shape,
        sheetBackgroundColor = neutral900,
        scrimColor = overlay,
        sheetContent = {
            BottomSheetColumn {
                // Rows are matched to selectedItem with ==, so with an equals-based T every item
                // equal to it shows a check, while a T with identity equality marks only that
                // exact instance.
                items.forEach { item ->
                    SelectableModalItem(
                        leftText = itemLeftText(item),
                        rightText = itemRightText(item),
                        isSelected = item == selectedItem,
                        onClick = {
                            onItemSelected(item)
                            coroutineScope.launch { sheetState.hide() }
                        }
                    )
                }
            }
        },
        content = content
    )
}

/**
 * Puts a centred drag handle above the caller's rows in a vertically scrolling column, so a list
 * taller than the sheet stays reachable; the 12dp bottom padding sits outside the scrolling area.
 */
@Composable
private fun BottomSheetColumn(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier
            .padding(bottom = 12.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // drag handle
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 4.dp)
                .size(width = 48.dp, height = 4.dp)
                .background(neutral500.copy(alpha = 0.75f), CircleShape)
        )
        content()
    }
}

/**
 * Unlike the sheet, only visible rows are composed, there is no drag handle, and a click only
 * passes the item to onClick without closing anything; with the default null selectedItem no row
 * is marked.
 */
@Composable
fun SelectorFilterDialogContent(
    selectorItems: List<SelectorItem>,
    modifier: Modifier = Modifier,
    selectedItem: SelectorItem? = null,
    onClick: (SelectorItem) -> Unit = {},
    ) {
    LazyColumn(
        modifier = modifier.wrapContentHeight(),
        contentPadding = PaddingValues(bottom = 12.dp),
    ) {
        items(selectorItems) { selectorItem ->
            SelectorItem(
                selectorItem = selectorItem,
                isSelected = selectorItem == selectedItem,
                onClick = onClick
            )
        }
    }
}

/**
 * For one action on click. Each item selects one value.
 */
@Composable
fun SelectorItem(
    selectorItem: SelectorItem,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (SelectorItem) -> Unit = {},
) {
    // Adapts the item-taking callback to the no-argument one SelectableModalItem expects by
    // capturing this selectorItem.
    SelectableModalItem(
        leftText = selectorItem.startText,
        rightText = selectorItem.endText,
        isSelected = isSelected,
        onClick = {
            onClick(selectorItem)
        },
        modifier = modifier
    )
}

/**
 * Lays out a fixed 24dp check slot, a left label that fills the remaining width and may wrap, and
 * an optional right label, with colours chosen from the pressed and selected flags.
 */
@Composable
fun SelectableModalItem(
    leftText: StringDesc,
    rightText: String?,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // remember keeps one MutableInteractionSource across recompositions; the same instance is
    // handed to noRippleClickable below, and isPressed is read from it, so both must stay the same
    // object for the pressed background to follow this row.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    val background =
        if (isPressed) menuItemPressed
        else menuItemBackground

    // The selected tint is 10% alpha, so it is drawn over the pressed or normal background rather
    // than replacing it; a pressed selected row shows menuItemPressed through the blue wash.
    val selectedBackground =
        if (isSelected) blue300.copy(alpha = 0.1f)
        else Color.Transparent

    val textColor =
        if (isSelected) blue50
        else neutral200

    val textStyle = TextStyle(
        fontFamily = inter,
        fontWeight = FontWeight.W600,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.4.sp
    )

    // Modifier order matters: the two backgrounds stack base first and tint second, and padding
    // comes after the clickable, so the tap area covers the padded edges too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(background)
            .background(selectedBackground)
            .noRippleClickable(
                interactionSource = interactionSource,
                onClick = onClick
            )
            .padding(start = 8.dp, end = 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The 24dp box is kept even when unselected so the labels of all rows start at the same x
        // position.
        Box(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .size(24.dp),
            contentAlignment = Alignment.Center
        ) {
            if (isSelected) {
                Icon(
                    painter = painterResource(R.drawable._new_ic_check_blue),
                    contentDescription = null,
                    tint = blue100
                )
            }
        }

        // Vertical sizes line up for one-line text: 14dp + 20sp line height + 14dp equals the icon
        // box's 12dp + 24dp + 12dp, both 48; with Alignment.Top, longer wrapped text grows the row
        // downward while the check stays on the first line.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp, vertical = 14.dp),
            text = leftText.translate(),
            color = textColor,
            style = textStyle
        )

        // Without right text the left label's weight takes the full width after the check slot.
        if (rightText != null) {
            Text(
                modifier = Modifier
                    .padding(vertical = 14.dp),
                text = rightText,
                color = textColor,
                style = textStyle
            )
        }
    }
}

/**
 * Builds three items with the same end text; the third has long start text to show how rows wrap.
 */
@Composable
fun selectorFilterDataPreview(): List<SelectorItem> {
    return listOf(
        PreviewSelectorItem(startText = "Item 1".desc(), endText = "12"),
        PreviewSelectorItem(startText = "Item 2".desc(), endText = "12"),
        PreviewSelectorItem(startText = "Item 3 that has very long text so it will definitely get broken or ellipsized".desc(), endText = "12"),
    )
}

@Preview
@Composable
fun SelectorFilterButtonPreview() {
    SelectorFilterButton(selectedFilterName = "Selected Filter Item")
}

/**
 * Exercises the one-line ellipsis of the button label.
 */
@Preview
@Composable
fun SelectorFilterButtonLongTextPreview() {
    SelectorFilterButton(selectedFilterName = "Item that has very long text so it will definitely get broken or ellipsized")
}

/**
 * Lays out the sheet body directly, without ModalBottomSheetLayout, so the rows appear with the
 * first item checked.
 */
@Preview
@Composable
fun SelectorBottomSheetPreview() {
    val selectorItems = selectorFilterDataPreview()
    val selectedItem = selectorItems[0]
    BottomSheetColumn {
        selectorItems.forEach { item ->
            SelectableModalItem(
                leftText = item.startText,
                rightText = item.endText.toString(),
                isSelected = item == selectedItem,
                onClick = { }
            )
        }
    }
}

/**
 * Wires the full flow: the button opens the sheet with show(), tapping a row writes
 * selectedselectorItem and hides the sheet, and the button label recomposes with the chosen item's
 * translated startText.
 */
@Preview
@Composable
fun SelectorFilterWorkingPreview() {
    val selectorItems = selectorFilterDataPreview()
    // Starts with the second item selected, so the first open shows the check below the top row.
    var selectedselectorItem by remember {
        mutableStateOf(selectorItems[1])
    }

    StsTheme {
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        val coroutineScope = rememberCoroutineScope()
        SelectorFilterBottomSheetLayout(
            sheetState = sheetState,
            selectorItems = { selectorItems },
            selectedselectorItem = { selectedselectorItem },
            onItemSelect = { selectedselectorItem = it },
            content = {
                SelectorFilterButton(
                    selectedFilterName = selectedselectorItem.startText.translate(),
                    onClick = {
                        coroutineScope.launch { sheetState.show() }
                    }
                )
            }
        )
    }
}
