package com.selrevan.sportsbook.choice.gui.virtual

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale

import com.selrevan.design.components.layout.LabelText
import com.selrevan.design.components.layout.SelectableButton
import com.selrevan.design.ext.modifier.pressedStateSelectable
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.neutral400
import com.selrevan.gui.components.tooling.Showcase

/**
 * Lays out one button per item in list order inside a horizontally scrolling row, and keeps its
 * own selected index, seeded from the caller's sport id and moved by clicks.
 */
@Composable
fun ProductMenu(
    itemStates: List<ProductMenuItem>,
    selectedItemSportId: Long,
    onItemSelected: (ProductMenuItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on itemStates and selectedItemSportId, so the index is worked out again whenever either
    // changes; between such changes a click moves the selection.
    val selectedTabIndex = remember(itemStates, selectedItemSportId) {
        // indexOfFirst takes the first match, so for sport ids [3, 7, 9] and selectedItemSportId 7
        // the index is 1; with duplicates the earlier item wins, and with no match the index is
        // -1, so no button is marked selected.
        mutableIntStateOf(
            itemStates.indexOfFirst {
                it.sportId == selectedItemSportId
            }
        )
    }

    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex.intValue,
        modifier = modifier,
        backgroundColor = StsTheme.colors.background,
        edgePadding = 0.dp,
        indicator = {
            // No selection indicator is drawn.
        },
        divider = {
            // No divider is drawn.
        }
    ) {
        // onClick writes the local index before calling onItemSelected, so the highlight moves on
        // the next recomposition even if the caller does nothing; if the caller then passes a new
        // selectedItemSportId, the remember block recomputes the index from it.
        itemStates.forEachIndexed { index, state ->
            ProductMenuButton(
                label = state.label,
                iconUrl = state.iconUrl,
                enabled = state.enabled,
                selected = selectedTabIndex.intValue == index,
                modifier = Modifier,
                onClick = {
                    selectedTabIndex.intValue = index
                    onItemSelected.invoke(state)
                }
            )
        }
    }
}

/**
 * Holds no state: selected and enabled come from the caller, and a click only calls onClick, so
 * the caller must change selected for the look to change.
 */
@Composable
fun ProductMenuButton(
    label: String,
    iconUrl: String,
    enabled: Boolean,
    selected: Boolean,
    modifier: Modifier = Modifier,
    iconContentDescription: String? = "",
    onClick: () -> Unit,
) {

    // The same onClick and enabled flag go both to the whole column and to the inner
    // SelectableButton.
    Column(
        modifier = modifier
            .pressedStateSelectable(
                enabled = enabled,
                selected = selected,
                role = Role.Button,
                onClick = onClick,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Padding is start, top, end, bottom: 16dp sideways and 8dp vertically around the button;
        // the content lambda receives the button's content color.
        SelectableButton(
            onClick = onClick,
            modifier = Modifier.padding(
                16.dp,
                8.dp,
                16.dp,
                8.dp
            ),
            enabled = enabled,
            selected = selected,
            Color.Transparent,
            shape = RoundedCornerShape(12.dp),
        ) { buttonContentColor ->
            val request = ImageRequest.Builder(LocalContext.current)
                .data(iconUrl)
                .scale(Scale.FIT)
                .crossfade(true)
                .build()
            // Tinting with buttonContentColor makes the icon follow the button's color; 24dp plus
            // 12dp padding on each side gives a 48dp box.
            AsyncImage(
                model = request,
                contentScale = ContentScale.Crop,
                contentDescription = iconContentDescription,
                modifier = Modifier
                    .padding(12.dp)
                    .size(24.dp),
                colorFilter = ColorFilter.tint(buttonContentColor),
            )
        }
        // The label color depends only on selected, not on enabled.
        LabelText(
            label,
            Modifier.padding(bottom = 8.dp),
            if (selected) blue100 else neutral400
        )
    }
}

/**
 * Takes no arguments; everything it shows comes from the lambda handed to Showcase.
 */
@Composable
fun ProductMenuPreview() {
    Showcase(content = ProductMenuLambda3)
}
