/*
 * Measures and places the filter row, and its signature matches a SubcomposeLayout measure
 * function. Each filter is measured once and laid end to end from the start padding with no gaps.
 * Their positions in dp then go to ScrollableFilterData, so it can scroll to the selected filter.
 */
package com.selrevan.gui.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class ScrollableFilterRowMeasure(
    private val edgePadding: Dp,
    private val filters: @Composable () -> Unit,
    private val scrollableFilterData: ScrollableFilterData,
    private val selectedFilterIndex: Int,
    private val hasStartContent: Boolean,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult = with(scope) {
        val edgeOffset = edgePadding.roundToPx()

        // Measure each filter with a minimum width of 1dp.
        val childConstraints =

            constraints.copy(minWidth = 1.dp.roundToPx())

        val filterMeasurables = subcompose(FilterSlots.Filters, filters)
        val widths = IntArray(filterMeasurables.size)
        val filterPlaceables = filterMeasurables.mapIndexed { index, measurable ->
            measurable.measure(childConstraints).also {
                widths[index] = it.width
            }
        }

        // Row size: the tallest filter's height, and the sum of filter widths plus edge padding on both sides.
        val height = filterPlaceables.fold(0) { max, curr -> maxOf(max, curr.height) }
        // For example, 16px padding and widths of 40 and 60 give 2*16+100 = 132px.
        val layoutWidth = 2 * edgeOffset + widths.sum()
        val layoutHeight = height

        layout(layoutWidth, layoutHeight) {
            val filterPositions = mutableListOf<FilterPosition>()
            // Filters start at the padding and follow each other without gaps: 16px padding with
            // widths 40 and 60 puts them at 16 and 56.
            var left = edgeOffset

            filterPlaceables.forEach { placeable ->
                placeable.placeRelative(left, 0)
                filterPositions += FilterPosition(left = left.toDp(), width = placeable.width.toDp())

                left += placeable.width
            }

            // Called inside the placement block, so it gets positions from this pass; the scope
            // serves as the Density for turning them back into px.
            scrollableFilterData.onLaidOut(
                density = scope,
                edgeOffset = edgeOffset,
                filterPositions = filterPositions,
                selectedFilter = selectedFilterIndex,
                hasStartContent = hasStartContent
            )
        }
    }
}
