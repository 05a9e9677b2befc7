/*
 * Draws a bottom navigation bar. BottomMenu lays out a surface-coloured column holding one row,
 * and runs the caller's items lambda inside a BottomMenuScope built from that row. Each
 * BottomMenuItem picks a content colour from its selection and press state and publishes it
 * through LocalContentColor. It then draws a 24dp icon, with an optional text badge, above a
 * caption, so the icon tint and the caption both follow that colour. Selection is not stored here:
 * callers pass isSelected and change it in onClick, as the preview does with a single index.
 */
package com.selrevan.design.components.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.LocalContentColor
import androidx.compose.material.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.badges.BadgeCircle
import com.selrevan.design.components.badges.BadgeType
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.components.tooling.Showcase
import com.selrevan.design.ext.modifier.noRippleSelectable
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.badgeRed
import com.selrevan.design.theme.onSurface200
import com.selrevan.design.theme.onSurface400
import com.selrevan.gui.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.random.Random

@Composable
fun BottomMenu(
    modifier: Modifier = Modifier,
    items: @Composable BottomMenuScope.() -> Unit
) {
    Column(
        modifier = modifier.background(StsTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // IntrinsicSize.Max makes the row as tall as its tallest item. Because each item also uses
        // fillMaxHeight, all items end up the same height, for example when one caption wraps to
        // two lines.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Runs the items lambda with BottomMenuScope as receiver. BottomMenuItem is declared
            // as an extension on that scope, so it can only be called there.
            BottomMenuScopeInstance(this).items()
        }
    }
}

@Composable
fun BottomMenuScope.BottomMenuItem(
    title: String,
    icon: Painter,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    badge: String? = null,
    onClick: () -> Unit
) {
    // The selectable modifier emits press events into this source, and collectIsPressedAsState
    // turns them into state that triggers recomposition. remember keeps the same source across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Selection wins over press: a selected item stays primary even while pressed. An unselected
    // item is onSurface400 while pressed and onSurface200 otherwise.
    val color: Color = when (isSelected) {
        true -> StsTheme.colors.primary
        false -> when (isPressed) {
            true -> StsTheme.colors.onSurface400
            false -> StsTheme.colors.onSurface200
        }
    }

    // Both the caption Text and the icon tint in IconWithBadge read LocalContentColor, so one
    // colour choice drives both.
    CompositionLocalProvider(LocalContentColor provides color) {
        // weight(1f) on every item gives each an equal share of the row width. The padding is
        // applied before fillMaxHeight, so the 8dp vertical padding falls inside the shared row
        // height. The test tags are fixed strings used to find these nodes in UI tests.
        Column(
            modifier = modifier
                .weight(1f)
                .padding(horizontal = 2.dp, vertical = 8.dp)
                .fillMaxHeight()
                .testTag("cz.teldedex.sts:id/bottom_menu_button")
                .noRippleSelectable(
                    selected = isSelected,
                    interactionSource = interactionSource,
                    onClick = onClick
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            IconWithBadge(
                icon = icon,
                modifier = Modifier.testTag("cz.teldedex.sts:id/bottom_menu_button_icon"),
                badge = badge
            )
            VerticalSpacer(height = 2.dp)
            Text(
                text = title,
                modifier = Modifier.testTag("cz.teldedex.sts:id/bottom_menu_button_text"),
                style = StsTheme.typography.caption,
                textAlign = TextAlign.Center,
            )
        }
    }
}


@Composable
private fun IconWithBadge(
    icon: Painter,
    modifier: Modifier = Modifier,
    badge: String? = null,
) {
    val density = LocalDensity.current
    // The dp offsets become pixels for the current density. At density 2.0 this gives -8px and
    // 8px, which shifts the badge left and down toward the icon. graphicsLayer translation only
    // moves the drawing, not the layout.
    val (badgeOffsetX, badgeOffsetY) = with(density) { Pair(-4.dp.toPx(), 4.dp.toPx()) }
    BadgedBox(
        badge = {
            badge?.let {
                BadgeCircle(
                    badgeColor = StsTheme.colors.badgeRed,
                    textColor = StsTheme.colors.onSurface,
                    text = it,
                    type = BadgeType.Small,
                    modifier = Modifier.graphicsLayer(
                        translationX = badgeOffsetX,
                        translationY = badgeOffsetY
                    )
                )
            }
        },
        modifier = modifier,
    ) {
        // The tint reads LocalContentColor at this point, so the icon changes colour together with
        // the caption.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(LocalContentColor.current)
        )
    }
}

@Preview
@Composable
fun BottomMenuPreview() {
    // Preview-only state: item 1 starts selected, and its badge starts at 184.
    var selectedIndex by remember { mutableStateOf(1) }
    var liveBadge by remember { mutableStateOf(184) }

    // LaunchedEffect(Unit) starts this loop once when the preview enters composition. isActive
    // ends the loop when that composition is left. Every second the badge gets a new value from 1
    // to 199, because nextInt's upper bound is exclusive.
    LaunchedEffect(Unit) {
        while (isActive) {
            delay(1000)
            liveBadge = Random.nextInt(1, 200)
        }
    }

    Showcase {
        BottomMenu(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Each item is selected when the shared index equals its position, and clicking it
            // writes that position. This keeps exactly one item highlighted.
            BottomMenuItem(
                title = "Start",
                icon = painterResource(id = R.drawable.ic_debug),
                isSelected = selectedIndex == 0,
                onClick = { selectedIndex = 0 }
            )
            BottomMenuItem(
                title = "Live",
                icon = painterResource(id = R.drawable.ic_debug),
                isSelected = selectedIndex == 1,
                badge = liveBadge.toString(),
                onClick = { selectedIndex = 1 }
            )
            BottomMenuItem(
                title = "Sporty",
                icon = painterResource(id = R.drawable.ic_debug),
                isSelected = selectedIndex == 2,
                onClick = { selectedIndex = 2 }
            )
            BottomMenuItem(
                title = "Moje kupony",
                icon = painterResource(id = R.drawable.ic_debug),
                isSelected = selectedIndex == 3,
                onClick = { selectedIndex = 3 }
            )
            BottomMenuItem(
                title = "Menu",
                icon = painterResource(id = R.drawable.ic_debug),
                isSelected = selectedIndex == 4,
                onClick = { selectedIndex = 4 }
            )
        }
    }
}
