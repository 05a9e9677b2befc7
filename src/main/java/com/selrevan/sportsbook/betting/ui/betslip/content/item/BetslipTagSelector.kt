/*
 * Renders a compact card that shows the currently selected tag above a down arrow, and opens a
 * popup listing every tag when tapped. The only state is a remembered open/closed flag in
 * BetslipTagSelector. PopupContent and PopupRow hold no state and pass a picked tag upward through
 * onTagSelect. A pick travels from the row click through PopupContent to a wrapper lambda, which
 * calls the caller's callback and then closes the popup. The selector never stores the chosen tag
 * itself, so the caller must pass the new selectedTag back in before the header and the check mark
 * change.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.LocalBetslipTypography
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral200
import com.selrevan.design.theme.neutral700
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiSorting.Tag

import cz.teldedex.sts.R

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The selection is fully controlled by the caller. When enabled is false, clicks on the card are
 * ignored, so the popup cannot be opened, but a popup that is already open stays until it is
 * dismissed.
 */
@Composable
fun BetslipTagSelector(
    selectedTag: Tag,
    tags: ImmutableList<Tag>,
    onTagSelect: (Tag) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // The flag is remembered for this composition, so it survives recomposition but starts closed
    // again if the selector leaves and re-enters composition.
    var toggled by remember { mutableStateOf(false) }

    // Padding comes before clickable, so the 12dp horizontal margin lies outside the tappable
    // area. The handler flips the flag rather than setting it.
    Card(
        modifier = modifier
            .padding(horizontal = 12.dp)
            .clickable(
                enabled = enabled,
                onClick = {
                    toggled = !toggled
                }
            ),
        backgroundColor = neutral700,
    ) {
        Column(
            modifier = Modifier
                .width(24.dp)
                .height(44.dp)
                .padding(vertical = 8.dp, horizontal = 8.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = selectedTag.name,
                color = neutral100,
                style = LocalBetslipTypography.current.body1,
            )
            Spacer(Modifier.height(8.dp))
            Icon(
                painter = painterResource(id = R.drawable._new_ic_arrow_down_white),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = blue100,
            )
        }

        // The popup is composed only while toggled is true. With dismissOnClickOutside, an outside
        // tap goes through onDismissRequest and clears the flag, which keeps the flag and the
        // popup's visibility in step.
        if (toggled) {
            Popup(
                onDismissRequest = { toggled = false },
                properties = PopupProperties(
                    dismissOnClickOutside = true,
                    excludeFromSystemGesture = false,
                ),
            ) {
                PopupContent(
                    selectedTag = selectedTag,
                    tags = tags,
                    onTagSelect = {
                        onTagSelect(it)
                        toggled = false
                    }
                )
            }
        }
    }
}

/**
 * Lists the tags at a fixed 80dp width. The column scrolls vertically when the rows are taller
 * than the space the popup gets.
 */
@Composable
private fun PopupContent(
    selectedTag: Tag,
    tags: ImmutableList<Tag>,
    onTagSelect: (Tag) -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.width(80.dp),
        backgroundColor = neutral700,
        elevation = 2.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start,
        ) {
            // Rows appear in list order, and each one is marked by equality with selectedTag.
            // Duplicate entries equal to the selection each get a check, and an empty list leaves
            // an empty card.
            for (item in tags) {
                PopupRow(
                    onTagSelect = onTagSelect,
                    tag = item,
                    modifier = Modifier.fillMaxWidth(),
                    selected = selectedTag == item,
                )
            }

        }
    }
}

/**
 * Draws a single tappable row. A click only reports this row's tag and changes nothing locally.
 */
@Composable
private fun PopupRow(
    onTagSelect: (Tag) -> Unit,
    tag: Tag,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
) {
    // Remembering the interaction source keeps the ripple's press state across recompositions of
    // the row.
    val source = remember { MutableInteractionSource() }
    val indication = ripple(
        color = neutral200
    )
    Row(
        modifier = modifier
            .clickable(
                indication = indication,
                interactionSource = source,
                onClick = {
                    onTagSelect(tag)
                },
            )
            .padding(
                horizontal = 8.dp,
                vertical = 8.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the label all the remaining width, which pushes the check icon to the
        // row's end.
        Text(
            modifier = Modifier.weight(1f),
            text = "${tag}",
            color = neutral100,
            style = LocalBetslipTypography.current.body1,
        )
        // Only the row equal to selectedTag draws the tinted check icon.
        if (selected) {
            Image(
                painter = painterResource(id = R.drawable._new_ic_check_blue),
                contentDescription = null,
                colorFilter = ColorFilter.tint(blue100),
            )
        }
    }
}

/**
 * Shows the closed selector with Tag.A selected out of three tags.
 */
@Composable
@PreviewWithBackground
private fun BetslipTagSelectorPreview() {
    BetslipTagSelector(
        selectedTag = Tag.A,
        tags = persistentListOf(
            Tag.A,
            Tag.B,
            Tag.C,
        ),
        onTagSelect = {}
    )
}

/**
 * Shows the list without the Popup wrapper, giving the open state with Tag.A checked.
 */
@Composable
@PreviewWithBackground
private fun BetslipTagSelectorOpenedPreview() {
    PopupContent(
        selectedTag = Tag.A,
        tags = persistentListOf(
            Tag.A,
            Tag.B,
            Tag.C,
        ),
        onTagSelect = {}
    )
}
