/*
 * Renders a filter picker for live offers: a small drag-handle bar, a localized heading, then one
 * tappable row for each filter item. The caller passes the full list and the currently chosen
 * item, and each row is highlighted when it equals that item. A tap only forwards the tapped item
 * to onOpptyFilterSelect, so the caller must pass back a new chosen item for the highlight to
 * move. A sample function at the end shows three items with the second one chosen.
 */
package com.selrevan.sportsbook.choice.gui.live.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilterItem
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.pureBlack
import com.selrevan.design.theme.statusBlue
import com.selrevan.design.theme.superMolot
import com.selrevan.design.theme.superMolotNeueExp
import com.selrevan.design.theme.transparentBlack15

import cz.teldedex.sts.R

/**
 * The column centers its children horizontally, so the handle and heading sit mid-width while the
 * item rows stretch across the full width. A null item leaves every row unhighlighted.
 */
@Composable
@Deprecated("Use new design component MarketFilterBottomSheetLayout instead")
fun OfferFilterDialogContent(
    opptyFilterItems: List<OpptyLiveFilterItem>,
    item: OpptyLiveFilterItem?,
    modifier: Modifier = Modifier,
    onOpptyFilterSelect: (item: OpptyLiveFilterItem) -> Unit = {},
) = Column(
    modifier = modifier
        .padding(top = 6.dp, bottom = 20.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // Drag handle
    Box(
        modifier = Modifier
            .height(2.dp)
            .width(64.dp)
            .background(
                color = transparentBlack15,
                shape = RoundedCornerShape(1.dp),
            ),
    )
    // The 11dp padding on all sides separates the heading from the handle above it and from the
    // rows below it.
    Text(
        text = stringResource(id = R.string.choose_filters),
        style = StsTheme.typography.body1.copy(
            color = pureBlack,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = superMolotNeueExp,
        ),
        modifier = Modifier.padding(11.dp),
    )
    // Rows are matched by equality (==), not identity, so every list entry equal to item is
    // highlighted.
    opptyFilterItems.forEach { filterItem ->
        OfferFilterItem(
            item = filterItem,
            isSelected = item == filterItem,
            onClick = onOpptyFilterSelect,
        )
    }
}

/**
 * Padding is applied before clickable, so the tappable area excludes the 24dp side padding inside
 * the fixed 48dp-tall row.
 */
@Composable
fun OfferFilterItem(
    item: OpptyLiveFilterItem,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onClick: (item: OpptyLiveFilterItem) -> Unit = {},
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .height(48.dp)
        .padding(horizontal = 24.dp)
        .clickable { onClick(item) },
    verticalAlignment = Alignment.CenterVertically,
) {
    // weight(1f) gives the name all the remaining width, which pushes the check icon to the right
    // end of the row. A selected row changes its color, weight and font family together.
    Text(
        text = item.name,
        style = StsTheme.typography.body1.copy(
            color = if (isSelected) statusBlue else pureBlack,
            fontSize = 16.sp,
            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Medium,
            fontFamily = if (isSelected) superMolotNeueExp else superMolot,
        ),
        modifier = Modifier.weight(1f),
    )
    // The check icon is drawn only for a selected row. Its null contentDescription means
    // accessibility services do not announce it.
    if (isSelected) {
        Image(
            painter = painterResource(id = R.drawable._new_ic_check_blue),
            contentDescription = null,
        )
    }
}

@Composable
fun OfferFilterDialogContentPreview() {
    val item = OpptyLiveFilterItem(
        "Item 2",
        2,
        emptyList(),
    )
    // The same instance is both the second list entry and the chosen item, so the second row
    // renders as selected.
    OfferFilterDialogContent(
        opptyFilterItems = listOf(
            OpptyLiveFilterItem(
                "Item 1",
                1,
                emptyList(),
            ),
            item,
            OpptyLiveFilterItem(
                "Item 3",
                3,
                emptyList(),
            ),
        ),
        item = item,
        modifier = Modifier.background(Color.White),
        onOpptyFilterSelect = {},
    )
}
