/*
 * Builds the app's tab cells and tab rows in Jetpack Compose. Each tab cell keeps its own
 * remembered pressed flag, which pressedStateSelectable updates, and picks its colors from the
 * selected, pressed and enabled flags. TabRow either hands the tabs to Material's ScrollableTabRow
 * or to a private SubcomposeLayout row that gives every tab an equal width and passes each tab's
 * position to an animated indicator. The list-based rows turn TabStyle items, plain strings or
 * string resource ids into tab cells, and each cell's click reports its own index through
 * onSelect. When the indicator is shown, selectedTabIndex must be a valid index, because the
 * indicator builders read tabPositions[selectedTabIndex] directly.
 */
package com.selrevan.design.components.layout

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Surface
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.max

import com.selrevan.design.components.badges.BadgeCircle
import com.selrevan.design.components.badges.BadgeType
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.ext.modifier.pressedStateSelectable
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.light1000
import com.selrevan.design.theme.light300
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral300
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral700
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.pureWhite
import com.selrevan.gui.R

/**
 * Minimum tab width in dp, applied through defaultMinSize. It only applies when a tab is measured
 * with a zero minimum width, so the custom row's fixed per-tab width overrides it.
 */
const val TAB_DEFAULT_MIN_WIDTH = 100

@Composable
private fun TabText(
    title: String,
    selected: Boolean,
    enabled: Boolean,
    pressed: Boolean,
    modifier: Modifier = Modifier
) {
    // Order matters: selected is checked first, so a selected tab stays orange300 even while
    // pressed. Pressed beats enabled, and only a tab that is not selected, not pressed and
    // disabled falls through to light300.
    val color = when {
        selected -> orange300
        pressed -> neutral100
        enabled -> neutral400
        else -> light300
    }
    Text(
        text = title,
        modifier = modifier,
        color = color,
        style = TextStyle(
            fontFamily = inter,
            fontWeight = FontWeight.W600,
            fontSize = 14.sp,
            letterSpacing = 0.4.sp,
            lineHeight = 20.sp,
        ),
        textAlign = TextAlign.Center
    )
}

@Composable
private fun TabIcon(
    @DrawableRes
    icon: Int, selected: Boolean, enabled: Boolean, pressed: Boolean, modifier: Modifier = Modifier
) {
    // Follows the same priority as TabText but uses different shades for pressed (neutral300) and
    // enabled (light1000).
    val color = when {
        selected -> orange300
        pressed -> neutral300
        enabled -> light1000
        else -> light300
    }
    // The fixed 24dp box keeps the icon slot the same size whatever the drawable and centers the
    // icon in it. The icon has a null description because the tab's title text names it.
    Box(modifier = modifier.size(24.dp), contentAlignment = Alignment.Center) {
        Icon(painter = painterResource(icon), contentDescription = null, tint = color)
    }
}

@Composable
fun TabBadge(
    title: String, type: BadgeType, selected: Boolean, enabled: Boolean, modifier: Modifier = Modifier
) {
    // Badges have no pressed shade. A disabled badge gets a light300 background with the same
    // neutral900 text used when selected.
    val backgroundColor = when {
        selected -> orange300
        enabled -> neutral700
        else -> light300
    }
    val textColor = when {
        selected -> neutral900
        enabled -> pureWhite
        else -> neutral900
    }

    BadgeCircle(backgroundColor, textColor, title, type, modifier)
}

@Composable
fun TextOnlyTab(
    title: String,
    selected: Boolean,
    onSelect: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    activeListCount: Int = 0
) {
    // Per-tab press flag, written only by the onPressedChange callback below and read to pick
    // colors. remember keeps it across recompositions of this tab.
    var pressed by remember { mutableStateOf(false) }
    // The minimum width and the press and select handling come before padding in the chain, so the
    // clickable area includes the padding.
    Row(
        modifier = modifier
            .defaultMinSize(minWidth = TAB_DEFAULT_MIN_WIDTH.dp)
            .pressedStateSelectable(selected = selected, enabled = enabled, onPressedChange = { pressed = it }, onClick = onSelect)
            .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        TabText(title = title, selected = selected, enabled = enabled, pressed = pressed)
        // The count bubble appears only for counts above zero, so the default of 0 hides it.
        if(activeListCount > 0) {
            Spacer(modifier = Modifier.size(size = 8.dp))
            // The bubble is a fixed 20x20dp orange circle, and the 1dp top padding moves the
            // digits down inside it.
            Text(
                text = activeListCount.toString(),
                modifier = Modifier
                    .height(20.dp)
                    .width(20.dp)
                    .background(color = orange300, shape = CircleShape)
                    .padding(top = 1.dp),
                color = neutral900,
                style = TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.W600,
                    fontSize = 12.sp,
                    letterSpacing = 0.4.sp,
                    lineHeight = 16.sp,
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun IconTextTabVertical(
    title: String,
    @DrawableRes icon: Int,
    selected: Boolean,
    onSelect: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    var pressed by remember { mutableStateOf(false) }
    // Stacks the icon above the title, both centered horizontally, with 8dp padding on every side.
    Column(
        modifier = modifier
            .defaultMinSize(minWidth = TAB_DEFAULT_MIN_WIDTH.dp)
            .pressedStateSelectable(selected = selected, enabled = enabled, onPressedChange = { pressed = it }, onClick = onSelect)
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TabIcon(icon = icon, selected = selected, enabled = enabled, pressed = pressed)
        TabText(title = title, selected = selected, enabled = enabled, pressed = pressed, modifier = Modifier)
    }
}

@Composable
fun IconTextTabHorizontal(
    title: String,
    @DrawableRes icon: Int,
    selected: Boolean,
    onSelect: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    var pressed by remember { mutableStateOf(false) }
    // The row has no bottom padding, so its bottom spacing comes from the children: 8dp under the
    // icon and 12dp under the title.
    Row(
        modifier = modifier
            .defaultMinSize(minWidth = TAB_DEFAULT_MIN_WIDTH.dp)
            .pressedStateSelectable(selected = selected, enabled = enabled, onPressedChange = { pressed = it }, onClick = onSelect)
            .padding(start = 8.dp, top = 12.dp, end = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TabIcon(icon = icon, selected = selected, enabled = enabled, pressed = pressed, modifier = Modifier.padding(bottom = 8.dp))
        // The title's 4dp start padding separates it from the icon, and its 4dp top padding lines
        // it up with the icon's vertical centering.
        TabText(title = title, selected = selected, enabled = enabled, pressed = pressed, modifier = Modifier.padding(start = 4.dp, top = 4.dp, bottom = 12.dp))
    }
}

@Composable
fun BadgeTextTabVertical(
    title: String,
    badgeText: String,
    badgeType: BadgeType,
    selected: Boolean,
    onSelect: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    var pressed by remember { mutableStateOf(false) }
    // Puts the title above the badge, with 4dp between them from the badge's top padding.
    Column(
        modifier = modifier
            .defaultMinSize(minWidth = TAB_DEFAULT_MIN_WIDTH.dp)
            .pressedStateSelectable(selected = selected, enabled = enabled, onPressedChange = { pressed = it }, onClick = onSelect)
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TabText(title = title, selected = selected, enabled = enabled, pressed = pressed, modifier = Modifier)
        TabBadge(title = badgeText, type = badgeType, selected = selected, enabled = enabled, modifier = Modifier.padding(top = 4.dp))
    }
}

@Composable
fun TabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    isScrollable: Boolean = false,
    showIndicator: Boolean = true,
    tabsContent: @Composable () -> Unit
) {
    // Scrollable rows use Material's ScrollableTabRow with no edge padding. Fixed rows use
    // CustomTabRow, which splits the width equally. Both paths use transparent background and
    // content colors, and they take different indicator builders because they work with different
    // position types.
    when (isScrollable) {
        true -> ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = modifier,
            backgroundColor = Color.Transparent,
            contentColor = Color.Transparent,
            edgePadding = 0.dp,
            indicator = if(showIndicator) tabIndicator(selectedTabIndex) else { _ -> },
            divider = tabDivider(),
            tabs = tabsContent
        )

        else -> CustomTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = modifier,
            backgroundColor = Color.Transparent,
            contentColor = Color.Transparent,
            indicator = if(showIndicator) tabIndicatorCustom(selectedTabIndex) else { _ -> },
            divider = tabDivider(),
            tabs = tabsContent
        )
    }
}

/**
 * Draws nothing. CustomTabRow still subcomposes it, and empty content yields no measurables to
 * place.
 */
@Composable
private fun tabDivider(): @Composable () -> Unit = { }

/**
 * Draws a 2dp orange300 bar under the selected tab, using Material's TabPosition-based offset
 * modifier.
 */
@Composable
private fun tabIndicator(selectedTabIndex: Int): @Composable (tabPositions: List<TabPosition>) -> Unit = { tabPositions ->
    TabRowDefaults.Indicator(
        modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
        height = 2.dp,
        color = orange300
    )
}

/**
 * Same 2dp orange300 bar as tabIndicator, but it takes the CustomTabPosition list that
 * CustomTabRow produces.
 */
@Composable
private fun tabIndicatorCustom(selectedTabIndex: Int): @Composable (tabPositions: List<CustomTabPosition>) -> Unit = { tabPositions ->
    TabRowDefaults.Indicator(
        modifier = Modifier.tabIndicatorOffsetCustom(tabPositions[selectedTabIndex]),
        height = 2.dp,
        color = orange300
    )
}

/**
 * Animates the indicator's left edge and width toward the target tab over 250 ms with
 * FastOutSlowInEasing. For example, with 120dp tabs, moving the selection from tab 0 to tab 2
 * slides the left edge from 0dp to 240dp. fillMaxWidth followed by wrapContentSize(BottomStart)
 * pins the bar to the bottom-left of the full-row slot it is measured in, and offset and width
 * then move and size it.
 */
fun Modifier.tabIndicatorOffsetCustom(
    currentTabPosition: CustomTabPosition
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        // This name and value are what the layout inspector shows for this modifier.
        name = "tabIndicatorOffset"
        value = currentTabPosition
    }
) {
    // Because the width and the offset each animate on their own, a switch between tabs of
    // different widths resizes the bar while it moves.
    val currentTabWidth by animateDpAsState(
        targetValue = currentTabPosition.width,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
    val indicatorOffset by animateDpAsState(
        targetValue = currentTabPosition.left,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset)
        .width(currentTabWidth)
}

@Composable
private fun CustomTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    indicator: @Composable (tabPositions: List<CustomTabPosition>) -> Unit = @Composable { tabPositions ->
        TabRowDefaults.Indicator(
            modifier = Modifier.tabIndicatorOffsetCustom(tabPositions[selectedTabIndex])
        )
    },
    divider: @Composable () -> Unit = { },
    tabs: @Composable () -> Unit
) {
    // selectableGroup marks the tabs as one group of selectable items for accessibility.
    Surface(
        modifier = modifier.selectableGroup(),
        color = backgroundColor,
        contentColor = contentColor
    ) {
        // SubcomposeLayout is needed because the indicator's positions depend on the measured
        // tabs, so the tabs are composed and measured first and the indicator is composed
        // afterwards.
        SubcomposeLayout(Modifier.fillMaxWidth()) { constraints ->
            val tabRowHeight = 48.dp.roundToPx()
            val tabMeasurables = subcompose(TabSlots.Tabs, tabs)
            val tabCount = tabMeasurables.size
            var tabWidth = 0
            // Every tab gets an equal share of the available width
            val tabPlaceables = if (tabCount > 0) {
                // Integer division leaves any remainder pixels unused at the end. For example,
                // 1000px and 3 tabs give 333px per tab at x = 0, 333 and 666, with 1px left over.
                tabWidth = constraints.maxWidth / tabCount
                val tabHeight = tabRowHeight
                tabMeasurables.map {
                    it.measure(Constraints(
                        minWidth = tabWidth,
                        maxWidth = tabWidth,
                        minHeight = tabHeight,
                        maxHeight = tabHeight
                    ))
                }
            } else {
                emptyList()
            }
            // Every tab has the same width. Because of the fillMaxWidth above, minWidth equals a
            // bounded maxWidth, so layoutWidth normally becomes the full row width.
            val width = tabPlaceables.maxOfOrNull { it.width } ?: 0
            val layoutWidth = max(width, constraints.minWidth)
            // This is the size the indicator slot gets. In the 1000px example the tabs add up to
            // 999px, which is raised to 1000px by minWidth.
            val tabRowWidth = tabPlaceables.sumOf { it.width }
                .coerceAtLeast(constraints.minWidth)
            val layoutHeight = tabRowHeight
            // Positions are rebuilt from tabWidth rather than read from the placeables, so they
            // match the x values used when placing the tabs, converted to dp.
            val tabPositions = List(tabCount) { index ->
                val l = tabWidth * index
                CustomTabPosition(
                    left = l.toDp(),
                    width = tabWidth.toDp()
                )
            }
            // Placement order sets drawing order: tabs first, then the divider, then the indicator
            // on top.
            layout(layoutWidth, layoutHeight) {
                tabPlaceables.forEachIndexed { index: Int, placeable: Placeable ->
                    placeable.placeRelative(x = index * tabWidth, y = 0)
                }
                subcompose(TabSlots.Divider, divider).map {
                    // minHeight is cleared so the divider can be thinner than the row, and it is
                    // placed so that it ends on the row's bottom 1dp line.
                    it.measure(constraints.copy(minHeight = 0))
                        .placeRelative(0, tabRowHeight - 1.dp.roundToPx())
                }
                subcompose(TabSlots.Indicator) { indicator(tabPositions) }.forEach {
                    // The indicator gets the whole row area, and its own offset modifier positions
                    // the bar inside it.
                    it.measure(Constraints.fixed(width = tabRowWidth, height = layoutHeight))
                        .placeRelative(0, 0)
                }
            }
        }
    }
}

/**
 * Maps each TabStyle to its matching tab cell. Each cell's onSelect captures that cell's own
 * index. The Desc variants run their title, and for badges also the badge text, through
 * translate() before showing them.
 */
@Composable
fun TabRow(
    tabs: List<TabStyle>,
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    isScrollable: Boolean = false,
    onSelect: (index: Int) -> Unit = {}
) {
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        isScrollable = isScrollable
    ) {
        tabs.forEachIndexed { index, tabItem ->
            val selected = index == selectedTabIndex
            when (tabItem) {
                is TabStyle.Text -> TextOnlyTab(
                    title = tabItem.title,
                    selected = selected,
                    onSelect = { onSelect(index) },
                    enabled = tabItem.enabled
                )
                is TabStyle.VerticalIconText -> IconTextTabVertical(
                    title = tabItem.title,
                    icon = tabItem.iconRes,
                    selected = selected,
                    onSelect = { onSelect(index) },
                    enabled = tabItem.enabled
                )
                is TabStyle.HorizontalIconText -> IconTextTabHorizontal(
                    title = tabItem.title,
                    icon = tabItem.iconRes,
                    selected = selected,
                    onSelect = { onSelect(index) },
                    enabled = tabItem.enabled
                )
                is TabStyle.VerticalBadgeText -> BadgeTextTabVertical(
                    title = tabItem.title,
                    badgeText = tabItem.badgeText,
                    badgeType = tabItem.badgeType,
                    selected = selected,
                    onSelect = { onSelect(index) },
                    enabled = tabItem.enabled
                )
                is TabStyle.TextDesc -> TextOnlyTab(
                    title = tabItem.title.translate(),
                    selected = selected,
                    onSelect = { onSelect(index) },
                    enabled = tabItem.enabled
                )
                is TabStyle.VerticalIconTextDesc -> IconTextTabVertical(
                    title = tabItem.title.translate(),
                    icon = tabItem.iconRes,
                    selected = selected,
                    onSelect = { onSelect(index) },
                    enabled = tabItem.enabled
                )
                is TabStyle.HorizontalIconTextDesc -> IconTextTabHorizontal(
                    title = tabItem.title.translate(),
                    icon = tabItem.iconRes,
                    selected = selected,
                    onSelect = { onSelect(index) },
                    enabled = tabItem.enabled
                )
                is TabStyle.VerticalBadgeTextDesc -> BadgeTextTabVertical(
                    title = tabItem.title.translate(),
                    badgeText = tabItem.badgeText.translate(),
                    badgeType = tabItem.badgeType,
                    selected = selected,
                    onSelect = { onSelect(index) },
                    enabled = tabItem.enabled
                )
            }
        }
    }
}

/**
 * Every tab receives the same activeListCount, so when it is above zero each tab shows the same
 * count bubble. All tabs are enabled.
 */
@Composable
fun TextTabRow(
    tabs: List<String>,
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    isScrollable: Boolean = false,
    onSelect: (index: Int) -> Unit = {},
    activeListCount: Int = 0
) {
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        isScrollable = isScrollable
    ) {
        tabs.forEachIndexed { index, tab ->
            TextOnlyTab(
                title = tab,
                selected = index == selectedTabIndex,
                activeListCount = activeListCount,
                onSelect = { onSelect(index) },
            )
        }
    }
}

/**
 * Resolves each string resource id during composition and then delegates to TextTabRow.
 * activeListCount is not passed, so it stays at 0 and no count bubble is shown.
 */
@Composable
fun TextResTabRow(
    tabs: List<Int>,
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    isScrollable: Boolean = false,
    onSelect: (index: Int) -> Unit = {},
) {
    TextTabRow(
        tabs = tabs.map { stringResource(id = it) },
        modifier = modifier,
        selectedTabIndex = selectedTabIndex,
        onSelect = onSelect,
        isScrollable = isScrollable
    )
}

@Composable
internal fun TextTabRowPreview(modifier: Modifier = Modifier) {
    // The selection lives in remembered state, so tapping a tab in the preview moves the selection
    // and the indicator.
    var selectedTabIndex by remember { mutableStateOf(0) }
    TextTabRow(
        tabs = listOf("Tab label 1", "Tab label 2"),
        modifier = modifier,
        selectedTabIndex = selectedTabIndex,
        onSelect = { selectedTabIndex = it }
    )
}

@Composable
internal fun ScrollableTextTabRowPreview(modifier: Modifier = Modifier) {
    var selectedTabIndex by remember { mutableStateOf(0) }
    // Ten tabs with a longer third title, which gives the scrollable row content wider than the
    // screen.
    val tabs = (1..10).map { if (it == 3) "Tab $it with long text" else "Tab $it" }
    // Arguments are positional here, and the fourth one, true, is isScrollable.
    TextTabRow(tabs, selectedTabIndex, modifier, true, { selectedTabIndex = it })
}


/**
 * The second entry is disabled and the third has a long title, so the preview shows both the
 * disabled colors and how a long title fits its tab.
 */
@Composable
private fun previewVerticalTabsData() = listOf(
    TabStyle.VerticalIconText(title = "Tab 1", iconRes = R.drawable.ic_debug),
    TabStyle.VerticalIconText(title = "Tab 2", iconRes = R.drawable.ic_debug, enabled = false),
    TabStyle.VerticalIconText(title = "Tab 3 with long text", iconRes = R.drawable.ic_debug),
)

@Composable
internal fun VerticalIconTextTabRowPreview(
    modifier: Modifier = Modifier,
    tabs: List<TabStyle> = previewVerticalTabsData()
) {
    var selectedTabIndex by remember { mutableStateOf(0) }
    // Uses the fixed, equal-width row, so the long third title must fit in a third of the width.
    TabRow(
        tabs = tabs,
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        isScrollable = false,
        onSelect = { selectedTabIndex = it }
    )
}

/**
 * Same set of states as the vertical data, in the horizontal icon-and-text layout.
 */
@Composable
private fun previewHorizontalTabsData() = listOf(
    TabStyle.HorizontalIconText(title = "Tab 1", iconRes = R.drawable.ic_debug),
    TabStyle.HorizontalIconText(title = "Tab 2", iconRes = R.drawable.ic_debug, enabled = false),
    TabStyle.HorizontalIconText(title = "Tab 3 with long text", iconRes = R.drawable.ic_debug),
)

@Composable
internal fun HorizontalIconTextTabRowPreview(
    modifier: Modifier = Modifier,
    tabs: List<TabStyle> = previewHorizontalTabsData()
) {
    var selectedTabIndex by remember { mutableStateOf(0) }
    // Also uses the fixed, equal-width row, with the selection kept in remembered state so taps
    // change it.
    TabRow(
        tabs = tabs,
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        isScrollable = false,
        onSelect = { selectedTabIndex = it }
    )
}
