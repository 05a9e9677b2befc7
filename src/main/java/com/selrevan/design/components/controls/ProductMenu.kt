/*
 * Builds a horizontally scrolling product menu. ProductMenu wraps a tab row that has no indicator,
 * no divider and no edge padding, and callers place ProductMenuButton items in its tabs slot. Each
 * button stacks a tinted remote icon, an optional numeric badge over the icon's top-end corner,
 * and a label whose color follows the selected flag. Selection state belongs to the caller, so
 * selectedTabIndex and each button's selected flag must be kept in step, as the preview does with
 * one remembered index.
 */
package com.selrevan.design.components.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.selrevan.design.components.badges.BadgeCircle
import com.selrevan.design.components.badges.BadgeType
import com.selrevan.design.components.layout.LabelText
import com.selrevan.design.components.layout.SelectableButton
import com.selrevan.design.components.tooling.Showcase
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.ext.modifier.pressedStateSelectable
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange

/**
 * The tab row uses selectedTabIndex to scroll the chosen tab into view. Because the indicator and
 * divider are empty lambdas, the only visible sign of selection is what each tab draws itself.
 */
@Composable
fun ProductMenu(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    tabs: @Composable () -> Unit
) {
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.stsTestTag("productMenu"),
        backgroundColor = StsTheme.colors.background,
        edgePadding = 0.dp,
        indicator = {},
        divider = {},
        tabs = tabs
    )
}

/**
 * The same onClick, enabled and selected values drive both the whole column's pressable area and
 * the inner icon button. A null label is shown as an empty string, and a null badge draws no
 * badge.
 */
@Composable
fun ProductMenuButton(
    label: String?,
    iconUrl: String?,
    selected: Boolean,
    modifier: Modifier = Modifier,
    iconContentDescription: String? = null,
    enabled: Boolean = true,
    badge: Int? = null,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .pressedStateSelectable(
                selected = selected,
                enabled = enabled,
                onClick = onClick,
                role = Role.Button
            )
            .stsTestTag("productMenuItem"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box lets the badge sit on top of the icon button, aligned to its top-end corner.
        Box(
            modifier = Modifier.padding(top = 8.dp)
        ) {
            // Arguments are passed by position, so they must follow SelectableButton's parameter
            // order. The content lambda receives the color used to tint the icon.
            SelectableButton(
                onClick,
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                enabled,
                selected,
                Color.Transparent,
                RoundedCornerShape(12.dp)
            ) { color ->
                val context = LocalContext.current
                // Builds the Coil request from the current context, fitting the image to its
                // target size and cross-fading it in once it loads.
                val request = ImageRequest.Builder(context)
                    .data(iconUrl)
                    .scale(Scale.FIT)
                    .crossfade(true)
                    .build()
                // A 24dp image with 12dp padding on each side gives a 48dp square, which sits
                // inside the button's own 16dp horizontal and 8dp vertical padding.
                AsyncImage(
                    modifier = Modifier
                        .padding(12.dp)
                        .size(24.dp)
                        .stsTestTag("productMenuItemImage"),
                    model = request,
                    contentScale = ContentScale.Crop,
                    contentDescription = iconContentDescription,
                    colorFilter = ColorFilter.tint(color)
                )
            }

            // The badge is drawn only for non-null values. For example, badge = 3 shows "3" in a
            // small orange circle, and the 8dp end padding moves it inward from the Box's right
            // edge.
            badge?.let {
                BadgeCircle(
                    badgeColor = orange,
                    textColor = neutral900,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 8.dp),
                    text = it.toString(),
                    type = BadgeType.Small
                )
            }
        }

        // The label is blue100 when selected and neutral400 otherwise.
        LabelText(
            label ?: "",
            modifier = Modifier
                .padding(bottom = 8.dp)
                .stsTestTag("productMenuItemText"),
            color = if (selected) blue100 else neutral400
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The loop runs over 1..4 and maps each item to index it - 1, giving indices 0..3. Tapping the
    // third button therefore sets selectedItem to 2, which matches both selectedTabIndex and that
    // button's selected check.
    Showcase(
        content = {
            var selectedItem by remember { mutableIntStateOf(0) }
            ProductMenu(selectedTabIndex = selectedItem) {
                (1..4).forEach {
                    ProductMenuButton(
                        selected = selectedItem == it - 1,
                        iconContentDescription = "test",
                        label = "Text",
                        onClick = { selectedItem = it - 1 },
                        iconUrl = "https://cdn.lottery.example/frontend/assets/icons/menu/Ergebnis.svg"
                    )
                }
            }
        }
    )
}
