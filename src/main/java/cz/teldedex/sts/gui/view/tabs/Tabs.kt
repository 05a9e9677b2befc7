/*
 * Draws a row of selectable tabs in one of two visual levels. Tabs passes its arguments to
 * PrimaryTabs, which builds a Material TabRow with an orange indicator line, or to SecondaryTabs,
 * which splits a plain Row into equal-width tabs separated by thin vertical dividers. Both send
 * each tab through SingleTab, which takes its padding, text colour and text style from the
 * TabLevel extension functions, fades disabled tabs and draws the tab's ExtraFlag content after
 * the text. A tab counts as selected when it equals the selected value and as disabled when it is
 * in disabledTabs, and clicks on disabled tabs never reach onTabClick. The private example
 * composables at the end run these paths with sample tab sets.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.view.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Text
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.liveMatch
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.superMolotNeueExp
import com.selrevan.design.theme.tabSecondaryInactive
import com.selrevan.design.theme.transparent15
import com.selrevan.design.theme.whiteSmooth
import kotlin.math.max

/**
 * A versatile tab component that displays a row of tabs with customizable styles, states, and extra information.
 *
 * **Key Features:**
 * - Supports both primary and secondary tab levels for visual hierarchy.
 * - Allows displaying extra information (e.g., badges, icons) alongside tab text.
 * - Handles selected and disabled states for individual tabs.
 * - Customizable background color.
 *
 * **Example Usage:**
 *
 * This composable is generic over any [TabDefinition], but the following example uses a
 * simple enum with no text decorators for the sake of simplicity:
 *
 * ```kotlin
 * enum class MarketsTabs : TabDefinition {
 *
 *     Tab1,
 *     Tab2,
 *     Tab3;
 *
 *     override val text: String
 *         get() = name
 *
 *     @Composable
 *     override fun ExtraFlag() {}
 * }
 * ```
 *
 * ### Primary Level Tabs
 *
 * ```kotlin
 * @Composable
 * fun ExamplePrimaryTabs() {
 *     Tabs(
 *         tabLevel = TabLevel.Primary,
 *         tabs = MarketsTabs.values().toList(),
 *         selected = MarketsTabs.Tab1,
 *     )
 * }
 * ```
 *
 * ### Secondary Level Tabs
 *
 * ```kotlin
 * @Composable
 * fun ExampleTabs() {
 *     Tabs(
 *         tabLevel = TabLevel.Secondary,
 *         tabs = MarketsTabs.values().toList(),
 *         selected = MarketsTabs.Tab1,
 *     )
 * }
 * ```
 *
 *
 * ### Disabled Tabs
 *
 * ```kotlin
 * @Composable
 * fun ExampleDisabledPrimaryTabs() {
 *     Tabs(
 *         tabLevel = TabLevel.Primary,
 *         tabs = MarketsTabs.values().toList(),
 *         selected = MarketsTabs.Tab1,
 *         disabledTabs = listOf(MarketsTabs.Tab2)
 *     )
 * }
 * ```
 *
 * ```kotlin
 * @Composable
 * fun ExampleDisabledTabs() {
 *     Tabs(
 *         tabLevel = TabLevel.Secondary,
 *         tabs = MarketsTabs.values().toList(),
 *         selected = MarketsTabs.Tab1,
 *         disabledTabs = listOf(MarketsTabs.Tab2)
 *     )
 * }
 * ```
 *
 *
 * @param tabLevel The tab level, which dictates the visual hierarchy.
 * @param tabs The list of available tabs.
 * @param selected The currently selected tab, or `null` if none are selected.
 * @param modifier A [Modifier] for customizing the composable's layout or behavior.
 * @param disabledTabs A list of disabled tabs, or `null` if all tabs are enabled.
 * @param backgroundColor The background color of the tab row.
 * @param onTabClick A callback invoked when a tab is clicked.
 */
@Deprecated("Use Design System library")
@Composable
fun <T : TabDefinition> Tabs(
    tabLevel: TabLevel,
    tabs: List<T>,
    selected: T?,
    modifier: Modifier = Modifier,
    disabledTabs: List<T>? = null,
    backgroundColor: Color = liveMatch,
    onTabClick: (T) -> Unit = {},
) = when (tabLevel) {
    // Both branches get the same arguments, so the level changes only the layout and styling,
    // never which tab is selected or disabled.
    TabLevel.Primary -> PrimaryTabs(
        backgroundColor = backgroundColor,
        tabs = tabs,
        disabledTabs = disabledTabs,
        onTabClick = onTabClick,
        selected = selected,
        modifier = modifier
    )
    TabLevel.Secondary -> SecondaryTabs(
        backgroundColor = backgroundColor,
        tabs = tabs,
        disabledTabs = disabledTabs,
        onTabClick = onTabClick,
        selected = selected,
        modifier = modifier,
    )
}

/**
 * Uses the index of the selected tab only to place the indicator, while each tab's own highlight
 * comes from equality with the selected value.
 */
@Deprecated("Use Design System library")
@Composable
private fun <T : TabDefinition> PrimaryTabs(
    backgroundColor: Color,
    tabs: List<T>,
    disabledTabs: List<T>?,
    onTabClick: (T) -> Unit,
    selected: T?,
    modifier: Modifier = Modifier,
) {
    // An unknown or missing selection falls back to the first tab for the indicator
    val selectedTabIndex = max(tabs.indexOf(selected), 0)
    // When selected is null or not in the list, indexOf returns -1 and max makes it 0, so the
    // indicator sits under the first tab while no tab text gets the selected colour. The empty
    // divider lambda removes TabRow's default bottom divider, and testTagsAsResourceId on this
    // container exposes the child test tags as resource ids.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier
            .semantics(
                mergeDescendants = false,
            ) { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/primary_tabs_section"),
        backgroundColor = backgroundColor,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                height = 2.dp,
                color = orange300,
            )
        },
        divider = {},
        tabs = {
            tabs.forEach { tab ->
                val isTabDisabled = disabledTabs?.contains(tab) == true
                // Disabling is enforced twice: selectable gets enabled = false, and the onClick
                // lambda also checks isTabDisabled before calling onTabClick. Every tab shares the
                // same "tab" test tag, so tests must tell tabs apart by their text.
                SingleTab(
                    level = TabLevel.Primary,
                    enabled = isTabDisabled.not(),
                    text = tab.text,
                    modifier = Modifier
                        .height(IntrinsicSize.Max)
                        .testTag("cz.teldedex.sts:id/tab")
                        .selectable(
                            selected = tab == selected,
                            enabled = isTabDisabled.not(),
                            role = Role.Button,
                            onClick = { if (!isTabDisabled) onTabClick(tab) }
                        ),
                    afterText = { tab.ExtraFlag() },
                    selected = tab == selected
                )
            }
        },
    )
}

/**
 * Lays the tabs out without TabRow, so there is no indicator and selection shows only through text
 * colour.
 */
@Deprecated("Use Design System library")
@Composable
private fun <T : TabDefinition> SecondaryTabs(
    backgroundColor: Color,
    tabs: List<T>,
    disabledTabs: List<T>?,
    onTabClick: (T) -> Unit,
    selected: T?,
    modifier: Modifier = Modifier,
) {
    // The IntrinsicSize.Max height makes the Row as tall as its tallest child, which gives the
    // dividers' fillMaxHeight a bounded height to fill.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .background(backgroundColor)
            .height(IntrinsicSize.Max)
            .semantics(
                mergeDescendants = false,
            ) { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/secondary_tabs_section"),
    ) {
        // weight(1f) is placed after selectable, so each tab, including its click area, gets an
        // equal share of the width left over after the dividers.
        tabs.forEachIndexed { i, tab ->
            val isTabDisabled = disabledTabs?.contains(tab) == true
            SingleTab(
                level = TabLevel.Secondary,
                enabled = isTabDisabled.not(),
                text = tab.text,
                modifier = Modifier
                    .testTag("cz.teldedex.sts:id/tab")
                    .selectable(
                        selected = tab == selected,
                        enabled = isTabDisabled.not(),
                        role = Role.Button,
                        onClick = { if (!isTabDisabled) onTabClick(tab) }
                    )
                    .weight(1f),
                afterText = { tab.ExtraFlag() },
                selected = tab == selected
            )
            // Adds a divider only between neighbouring tabs. With three tabs, indices 0 and 1 get
            // one and index 2 does not, so two dividers are drawn.
            if (i < tabs.size - 1) {
                VerticalDivider(
                    verticalMargin = 10.dp
                )
            }
        }
    }
}

/**
 * Padding comes before width and background in the chain, so the margins stay transparent and only
 * the inner thickness-wide strip is coloured. The Box takes thickness plus twice horizontalMargin
 * of width.
 */
@Deprecated("Use Design System library")
@Composable
private fun VerticalDivider(
    modifier: Modifier = Modifier,
    color: Color = transparent15,
    thickness: Dp = 1.dp,
    verticalMargin: Dp = 0.dp,
    horizontalMargin: Dp = 0.dp,
) {
    // fillMaxHeight only gives a finite height when the parent's height is bounded, as with the
    // intrinsic-height Row in SecondaryTabs.
    Box(
        modifier = modifier
            .padding(
                horizontal = horizontalMargin,
                vertical = verticalMargin
            )
            .width(thickness)
            .fillMaxHeight()
            .background(color = color)
    )
}

// ----------------------------------------------------------------------------
// Private composables
// ----------------------------------------------------------------------------

@Composable
private fun SingleTab(
    level: TabLevel,
    selected: Boolean,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    afterText: (@Composable () -> Unit)? = null,
) {
    // Only primary tabs are shown in upper case. Secondary tabs keep the text exactly as the
    // TabDefinition supplies it.
    val textCorrected = if (level == TabLevel.Primary) {
        text.uppercase()
    } else {
        text
    }

    // The caller's modifier, which holds selectable, comes before the padding, so the click target
    // includes the padding. The alpha is applied to the whole Row, so a disabled tab fades both
    // its text and its afterText content to half opacity.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = modifier
            .padding(level.toPadding())
            .wrapContentHeight()
            .alpha(if (enabled) 1f else 0.5f)
    ) {
        // maxLines = 1 keeps every tab one line high, so a long label is cut off rather than
        // making that tab taller than the rest.
        Text(
            textCorrected,
            color = level.toTextColor(selected = selected),
            style = level.toTextStyle(),
            maxLines = 1,
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    testTagsAsResourceId = true
                }
                .testTag("cz.teldedex.sts:id/tab_text")
        )
        // A null afterText draws nothing after the text. The tab composables always pass a lambda,
        // even when ExtraFlag draws nothing.
        afterText?.invoke()
    }
}

/**
 * Applied to all four sides of the tab: 14.dp for primary and 12.dp for secondary.
 */
@Composable
private fun TabLevel.toPadding(): Dp = when (this) {
    TabLevel.Primary -> 14.dp
    TabLevel.Secondary -> 12.dp
}

/**
 * Primary tabs mark the selected tab in orange on smooth white. Secondary tabs use smooth white
 * for the selected tab and the inactive secondary colour for the others.
 */
@Composable
private fun TabLevel.toTextColor(selected: Boolean): Color = when (this) {
    TabLevel.Primary -> when (selected) {
        true -> orange300
        false -> whiteSmooth
    }
    TabLevel.Secondary -> when (selected) {
        true -> whiteSmooth
        false -> tabSecondaryInactive
    }
}

/**
 * The two styles share size, font family and line height and differ only in weight: SemiBold for
 * primary, Medium for secondary.
 */
@Composable
private fun TabLevel.toTextStyle(): TextStyle = when (this) {
    TabLevel.Primary -> TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = superMolotNeueExp,
        lineHeight = 20.sp,
    )
    TabLevel.Secondary -> TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = superMolotNeueExp,
        lineHeight = 20.sp,
    )
}

// ----------------------------------------------------------------------------
// Example usages
// ----------------------------------------------------------------------------

@Composable
private fun SimpleDisabledTextTab() {
    // Shows the secondary level with both the selected colour and the half-opacity disabled state.
    SingleTab(TabLevel.Secondary, true, "some text", enabled = false)
}

@Composable
private fun SimpleDisabledTextTabPrmary() {
    // Shows the primary level, with upper-cased text, as selected and disabled.
    SingleTab(TabLevel.Primary, true, "some text", enabled = false)
}

@Composable
private fun SimpleSelectedTextTab() {
    // The selected and non-selected examples differ only in the selected flag, which shows the
    // colour pairs from toTextColor side by side.
    SingleTab(TabLevel.Secondary, true, "some text")
}

@Composable
private fun SimpleNonselectedTextTab() {
    SingleTab(TabLevel.Secondary, false, "some text")
}

@Composable
private fun SimpleSelectedTextTabPrimary() {
    SingleTab(TabLevel.Primary, true, "some text")
}

@Composable
private fun SimpleNonselectedTextTabPrimary() {
    SingleTab(TabLevel.Primary, false, "some text")
}

@Composable
private fun ExtrasSelectedTextTab() {
    // Passes an empty afterText lambda, which takes the afterText path in SingleTab without adding
    // any visible content.
    SingleTab(TabLevel.Secondary, true, "some text", afterText = {})
}

@Composable
private fun ExtrasNonselectedTextTab() {
    SingleTab(TabLevel.Secondary, false, "some text", afterText = {})
}

@Composable
private fun ExtrasSelectedTextTabPrimary() {
    SingleTab(TabLevel.Primary, true, "some text", afterText = {})
}

@Composable
private fun ExtrasNonselectedTextTabPrimary() {
    SingleTab(TabLevel.Primary, false, "some text", afterText = {})
}

@Composable
private fun ExampleTabs() {
    // Secondary level with the first tab selected and all tabs enabled.
    Tabs(
        tabLevel = TabLevel.Secondary,
        tabs = SimpleExampleTabs.values().toList(),
        selected = SimpleExampleTabs.Tab1,
    )
}

@Composable
private fun ExamplePrimaryTabs() {
    Tabs(
        tabLevel = TabLevel.Primary,
        tabs = SimpleExampleTabs.values().toList(),
        selected = SimpleExampleTabs.Tab1,
    )
}

@Composable
private fun ExampleDisabledTabs() {
    Tabs(
        tabLevel = TabLevel.Secondary,
        tabs = SimpleExampleTabs.values().toList(),
        selected = SimpleExampleTabs.Tab1,
        disabledTabs = listOf(SimpleExampleTabs.Tab2)
    )
}

@Composable
private fun ExampleDisabledPrimaryTabs() {
    // Tab2 is dimmed and ignores clicks, while Tab1 keeps the orange selected text and the
    // indicator.
    Tabs(
        tabLevel = TabLevel.Primary,
        tabs = SimpleExampleTabs.values().toList(),
        selected = SimpleExampleTabs.Tab1,
        disabledTabs = listOf(SimpleExampleTabs.Tab2),
    )
}

@Composable
private fun ExampleTabsChangedBackground() {
    // The colour is drawn by the Row's background modifier, so it fills the area behind the tabs
    // and their dividers.
    Tabs(
        tabLevel = TabLevel.Secondary,
        tabs = SimpleExampleTabs.values().toList(),
        selected = SimpleExampleTabs.Tab1,
        backgroundColor = Color.Red
    )
}

@Composable
private fun InvalidSelectionTabs() {
    // The selected value comes from another enum, so T becomes TabDefinition, no tab equals it,
    // and every tab is drawn as not selected.
    Tabs(
        tabLevel = TabLevel.Secondary,
        tabs = SimpleExampleTabs.values().toList(),
        selected = FlaggedExampleTabs.Tab1
    )
}

@Composable
private fun NoSelectionTabs() {
    // A null selection matches no tab, so all tabs use the inactive secondary colour.
    Tabs(
        tabLevel = TabLevel.Secondary,
        tabs = SimpleExampleTabs.values().toList(),
        selected = null
    )
}

@Composable
private fun FlaggedTabs() {
    // Uses tabs whose ExtraFlag draws content, so each label is followed by that content inside
    // the same centred Row.
    Tabs(
        tabLevel = TabLevel.Secondary,
        tabs = FlaggedExampleTabs.values().toList(),
        selected = FlaggedExampleTabs.Tab1
    )
}

@Composable
private fun FlaggedTabsPrimary() {
    // In the primary layout the flag content sits after the upper-cased label, and the indicator
    // still spans the whole tab.
    Tabs(
        tabLevel = TabLevel.Primary,
        tabs = FlaggedExampleTabs.values().toList(),
        selected = FlaggedExampleTabs.Tab1
    )
}
