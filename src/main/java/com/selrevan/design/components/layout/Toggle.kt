/*
 * A segmented toggle control. ToggleGroup turns a list of titles into equal-width Toggle cells and
 * one sliding Indicator, and ToggleGroupImpl lays them out with SubcomposeLayout. The selected
 * index is owned by the caller: a tap only reports its index through onSelect, and the caller must
 * pass it back as selectedTabIndex before the text color and the indicator move. ToggleGroupImpl
 * measures the cells and builds one TogglePosition per cell. The indicator animates to the
 * selected position through toggleIndicatorOffset, and the light flag picks the theme colors for
 * every part.
 */
package com.selrevan.design.components.layout

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.ext.modifier.pressedStateSelectable
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.toggleDarkActiveBackground
import com.selrevan.design.theme.toggleDarkDisabledText
import com.selrevan.design.theme.toggleDarkPressedText
import com.selrevan.design.theme.toggleDarkSelectedText
import com.selrevan.design.theme.toggleDarkText
import com.selrevan.design.theme.toggleGroupDarkBackground
import com.selrevan.design.theme.toggleGroupLightBackground
import com.selrevan.design.theme.toggleLightActiveBackground
import com.selrevan.design.theme.toggleLightDisabledText
import com.selrevan.design.theme.toggleLightPressedText
import com.selrevan.design.theme.toggleLightSelectedText
import com.selrevan.design.theme.toggleLightText

/**
 * Public entry point for the group. toggles must be non-empty, because the cell width divides by
 * their count, and selectedTabIndex must lie in 0 until toggles.size, because it indexes the
 * position list.
 */
@Composable
fun ToggleGroup(
    toggles: List<String>, selectedTabIndex: Int, modifier: Modifier = Modifier, light: Boolean = true,
    compact: Boolean = false, onSelect: (Int) -> Unit = {},
) {

    // The outer minimum height minus the 4dp vertical padding on each side equals the cell minimum
    // in Toggle. For example, 40dp minus 8dp gives 32dp, and compact 32dp minus 8dp gives 24dp.
    val preferredToggleHeight = if (compact) 32.dp else 40.dp
    val toggleGroupBackground = if (light) toggleGroupLightBackground else toggleGroupDarkBackground

    ToggleGroupImpl(
        toggle = {
            toggles.forEachIndexed { index, title ->
                Toggle(
                    title = title,
                    light = light,
                    selected = index == selectedTabIndex,
                    compact = compact,
                    onClick = { onSelect(index) },
                )
            }
        },
        indicator = { tabPositions ->
            Indicator(tabPositions[selectedTabIndex], light)
        },
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = preferredToggleHeight)
            .background(
                color = toggleGroupBackground,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 4.dp, vertical = 4.dp)
    )
}

/**
 * A single cell. It draws no background of its own, so the selected highlight comes from the
 * Indicator placed beneath it.
 */
@Composable
private fun Toggle(
    title: String, selected: Boolean, modifier: Modifier = Modifier,
    enabled: Boolean = true, light: Boolean = true, compact: Boolean = false,
    onClick: () -> Unit = {},
) {

    // This is local press state, set by the onPressedChange callback, and it only affects the text
    // color.
    var pressed by remember {
        mutableStateOf(false)
    }

    // The branches are checked in priority order: disabled, then selected, then pressed, then
    // default. A selected cell that is being pressed therefore keeps the selected color.
    val textColor = if (!enabled && light) {
        toggleLightDisabledText
    } else if (!enabled && !light) {
        toggleDarkDisabledText
    } else if (selected && light) {
        toggleLightSelectedText
    } else if (selected && !light) {
        toggleDarkSelectedText
    } else if (pressed && light) {
        toggleLightPressedText
    } else if (pressed && !light) {
        toggleDarkPressedText
    } else if (!light) {
        toggleDarkText
    } else {
        toggleLightText
    }

    val preferredToggleHeight = if (compact) 24.dp else 32.dp
    val toggleFontSize = if (compact) 12.sp else 14.sp
    val toggleLineHeight = if (compact) 24.sp else 24.sp
    val togglePadding = if (compact) 12.dp else 12.dp

    Box(
        modifier = modifier
            .heightIn(min = preferredToggleHeight)
            .pressedStateSelectable(
                selected = selected,
                enabled = enabled,
                onPressedChange = {
                    pressed = it
                },
                onClick = onClick
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = togglePadding),
            color = textColor,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = toggleFontSize,
                fontWeight = FontWeight.SemiBold,
                fontFamily = inter,
                letterSpacing = 0.35.sp,
                lineHeight = toggleLineHeight,
            )
        )
    }
}


@Composable
private fun Indicator(currentTabPosition: TogglePosition, light: Boolean = true) {

    val indicatorColor = if (light) toggleLightActiveBackground else {
        toggleDarkActiveBackground
    }

    Box(
        modifier = Modifier
            .toggleIndicatorOffset(currentTabPosition)
            .fillMaxSize()
            .background(
                color = indicatorColor,
                shape = RoundedCornerShape(6.dp)
            ),
    )
}

/**
 * Lays out cells of equal width and equal height across the full row and places the indicator
 * behind them.
 */
@Composable
private fun ToggleGroupImpl(
    toggle: @Composable () -> Unit, indicator: @Composable (tabPositions: List<TogglePosition>) -> Unit,
    modifier: Modifier = Modifier,
) {
    SubcomposeLayout(modifier = modifier) { constraints ->

        val tabRowWidth = constraints.maxWidth
        // Toggles are composed twice: once to find the tallest one, then measured at that height
        val tabPremeasurables = subcompose(ToggleSlots.TogglePremeasure, toggle)
        // A different slot key gives a second, independent set of measurables, because a
        // measurable may be measured only once per pass.
        val tabMeasurables = subcompose(ToggleSlots.Toggle, toggle)

        val tabCount = tabMeasurables.size
        // Integer division drops the remainder. With 301px and three toggles, each cell gets 100px
        // and the last pixel stays empty.
        val tabWidth = tabRowWidth / tabCount

        val tabPremeasurablePlaceables = tabPremeasurables.map {
            it.measure(
                constraints.copy(minWidth = tabWidth, maxWidth = tabWidth)
            )
        }

        // The row takes the tallest premeasured cell's height. Cells are then measured at exactly
        // that height so they all line up.
        val tabRowHeight = tabPremeasurablePlaceables.maxOf { it.height }
        val tabPlaceables = tabMeasurables.map {
            it.measure(
                constraints.copy(
                    minWidth = tabWidth, maxWidth = tabWidth,
                    minHeight = tabRowHeight, maxHeight = tabRowHeight
                )
            )
        }
        // left is the pixel offset converted to Dp. With tabWidth 100px, index 2 starts at 200px.
        val tabPositions = List(tabCount) { index ->
            TogglePosition(
                left = tabWidth.toDp() * index,
                width = tabWidth.toDp()
            )
        }
        // The indicator is subcomposed here because it needs the positions computed above. It is
        // placed before the cells so it draws underneath them.
        layout(tabRowWidth, tabRowHeight) {
            subcompose(ToggleSlots.Indicator) {
                indicator(tabPositions)
            }.forEach {
                // Fixed constraints make the indicator's fillMaxSize span the whole row. The width
                // modifier inside toggleIndicatorOffset then narrows it to one cell.
                it.measure(Constraints.fixed(tabRowWidth, tabRowHeight))
                    .placeRelative(0, 0)
            }
            tabPlaceables.forEachIndexed { index, placeable ->
                placeable.placeRelative(tabWidth * index, 0)
            }
        }
    }
}

/**
 * composed gives each element its own remembered animation state, so the offset animates from its
 * previous value instead of jumping.
 */
internal fun Modifier.toggleIndicatorOffset(currentTabPosition: TogglePosition) = composed(
    inspectorInfo = debugInspectorInfo {
        name = "toggleIndicatorOffset"
        value = currentTabPosition
    }
) {
    val indicatorWidth = currentTabPosition.width
    // When the left position changes, the offset eases toward it over 100ms. On first composition
    // it starts at the target with no animation.
    val currentTabOffset by animateDpAsState(
        targetValue = currentTabPosition.left,
        animationSpec = tween(durationMillis = 100, easing = FastOutSlowInEasing)
    )
    // wrapContentSize with BottomStart pins the box to the start edge. The offset then moves it by
    // the cell's left value, and width fixes it to one cell.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = currentTabOffset)
        .width(indicatorWidth)
}

@Composable
@Preview("Sample Toggle Light Preview")
fun TogglePreview() {
    // Both selected and disabled are set, so the disabled branch wins and the light disabled text
    // color shows.
    Toggle("Label", true, enabled = false)
}

@Composable
@Preview("Sample Toggle Group Light Preview")
fun ToggleGroupPreview(modifier: Modifier = Modifier, light: Boolean = true) {
    // The preview holds the selected index itself. onSelect writes the tapped index back, which
    // recomposes the group with the new selection.
    var state by remember { mutableStateOf(0) }
    val titles = listOf("Label 1", "Label 2", "Label 3")

    ToggleGroup(titles, state, modifier, light, onSelect = { state = it })
}

@Composable
@Preview("Sample Toggle Group Compact Light Preview")
fun ToggleGroupCompactPreview(modifier: Modifier = Modifier, light: Boolean = true) {
    // Same round trip as the standard preview, with compact sizes: a 32dp group, 24dp cells and
    // 12sp text.
    var state by remember { mutableStateOf(0) }
    val titles = listOf("Label 1", "Label 2", "Label 3")

    ToggleGroup(titles, state, modifier, light, compact = true, onSelect = { state = it })
}
