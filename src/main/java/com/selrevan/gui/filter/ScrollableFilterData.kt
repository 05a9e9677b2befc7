/*
 * Keeps a horizontal filter row scrolled to its selected filter. The layout pass reports filter
 * positions through onLaidOut, and an animated scroll runs only when the selected index differs
 * from the last one seen. Repeated layouts with an unchanged selection therefore leave the current
 * scroll alone.
 */
package com.selrevan.gui.filter

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollableFilterData(private val scrollState: ScrollState, private val coroutineScope: CoroutineScope) {

    private var selectedFilter: Int? = null

    fun onLaidOut(
        density: Density,
        edgeOffset: Int,
        filterPositions: List<FilterPosition>,
        selectedFilter: Int,
        hasStartContent: Boolean
    ) {
        if (this.selectedFilter != selectedFilter) {
            this.selectedFilter = selectedFilter

            // The index is stored before this bounds check, so an out-of-range index returns here
            // and is not tried again until the selection changes.
            val position = filterPositions.getOrNull(selectedFilter) ?: return
            val offset = calculateFilterOffset(
                filterPosition = position,
                density = density,
                edgeOffset = edgeOffset,
                filterPositions = filterPositions,
                hasStartContent = hasStartContent
            )

            if (scrollState.value != offset) {
                coroutineScope.launch {
                    scrollState.animateScrollTo(offset, ScrollableFilterRowScrollSpec)
                }
            }
        }
    }

    private fun calculateFilterOffset(
        filterPosition: FilterPosition,
        density: Density,
        edgeOffset: Int,
        filterPositions: List<FilterPosition>,
        hasStartContent: Boolean
    ): Int {
        val filterIndex = filterPositions.indexOf(filterPosition)
        // The first filter, or the second when start content comes before it, keeps the row at its
        // start.
        if (filterIndex == 0 || (hasStartContent && filterIndex == 1)) {
            return 0
        }

        val lastFilterPosition = filterPositions.last()
        val totalWidth = with(density) { lastFilterPosition.right.roundToPx() } + edgeOffset
        val startOffset = totalWidth - scrollState.maxValue
        // endOffset works out to scrollState.maxValue, so the result is the filter's left edge
        // clamped to the scroll range. For example, a left edge of 300px with maxValue 200 gives
        // 200.
        val endOffset = totalWidth - startOffset
        val filterStartPx = with(density) { filterPosition.left.roundToPx() }
        val coercedOffset = filterStartPx.coerceIn(0, (endOffset).coerceAtLeast(0))
        return coercedOffset
    }
}
