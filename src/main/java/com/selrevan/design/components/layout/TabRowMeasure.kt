/*
 * Lays out a row of equal-width tabs with a divider and an indicator. The tabs are composed twice:
 * the first pass measures them only to find the tallest, and the second measures them again forced
 * to that height. Tabs are placed left to right, the divider along the bottom, and the indicator
 * over the whole row.
 */
package com.selrevan.design.components.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

private class TabRowMeasure(
    private val tabs: @Composable () -> Unit,
    private val divider: @Composable () -> Unit,
    private val indicator: @Composable (tabPositions: List<CustomTabPosition>) -> Unit,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val layoutWidth = constraints.maxWidth
        // These measurables only set the row height, while the placed tabs come from a second
        // subcomposition under its own slot key.
        val tabMeasurables = scope.subcompose(CustomTabSlots.TabsPreCalc, tabs)
        val tabCount = tabMeasurables.size
        // Integer division, so 1000 px over 3 tabs gives 333 each with 1 px unused; no tabs
        // gives width 0.
        val tabWidth = if (tabCount == 0) 0 else layoutWidth / tabCount

        val tabs = scope.subcompose(CustomTabSlots.Tabs, this.tabs)
        // The row takes the tallest tab at the shared width, so tabs of 40, 48 and 44 px give a 48
        // px row.
        val tabRowHeight =
            tabMeasurables.map { it.measure(constraints.copy(minWidth = tabWidth, maxWidth = tabWidth)) }.maxByOrNull {
                it.height
            }?.height ?: 0
        val tabPlaceables =
            tabs.map { it.measure(constraints.copy(minWidth = tabWidth, maxWidth = tabWidth, minHeight = tabRowHeight, maxHeight = tabRowHeight)) }
        // The indicator's positions in dp: with 333 px tabs, tab 2 starts at 666 px, converted to
        // dp.
        val tabPositions = List(tabCount) { index ->
            CustomTabPosition(left = with(scope) { tabWidth.toDp() } * index, width = with(scope) { tabWidth.toDp() })
        }

        return scope.layout(layoutWidth, tabRowHeight) {
            tabPlaceables.forEachIndexed { index, placeable -> placeable.placeRelative(index * tabWidth, 0) }
            scope.subcompose(CustomTabSlots.Divider, divider).forEach {
                val placeable = it.measure(constraints.copy(minHeight = 0))
                // The divider sits at the bottom, so a 1 px divider in a 48 px row lands at y 47.
                placeable.placeRelative(0, tabRowHeight - placeable.height)
            }
            scope.subcompose(CustomTabSlots.Indicator) { indicator(tabPositions) }.forEach {
                // The indicator gets exactly the row's size and is placed last, so it draws above
                // the tabs and the divider.
                it.measure(Constraints.fixed(layoutWidth, tabRowHeight)).placeRelative(0, 0)
            }
        }
    }
}
