/*
 * Lays out a draggable bottom sheet: a secondary header at the top, a primary header below it,
 * then the content. Drag gestures and nested scrolling are routed into the shared
 * BetslipBottomSheetState. On every measure pass, anchors built from the measured sizes are sent
 * to that state, and any follow-up work is launched in a coroutine. The sheet's visible height is
 * the full stacked height minus the state's current offset.
 */
package com.selrevan.sportsbook.betting.ui.components.bottomsheet

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
internal fun BetslipBottomSheet(
    state: BetslipBottomSheetState,
    modifier: Modifier = Modifier,
    headerOverlapMax: Dp = 0.dp,
    draggingEnabled: Boolean = true,
    secondaryHeader: @Composable ColumnScope.() -> Unit = {},
    primaryHeader: @Composable ColumnScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
){
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()

    // Dragging is disabled while state.bouncing is true or when the caller passes draggingEnabled
    // = false.
    val innerModifier = Modifier
        .then(modifier)
        .betslipDraggable(
            state = state,
            orientation = Orientation.Vertical,
            enabled = !state.bouncing && draggingEnabled,
        )
        .nestedScroll(
            getPreUpPostDownNestedScrollConnection(
                state = state,
            ),
        )
    // The measure policy reads children by index (0 primary header, 1 secondary header, 2
    // content), so reordering these Columns breaks the layout.
    Layout(
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) { primaryHeader() }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) { secondaryHeader() }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) { content() }
        },
        modifier = innerModifier,
        measurePolicy = MeasurePolicy { measurables, constraints ->
            require(headerOverlapMax >= 0.dp) { "Overlap must be positive" }
            val overlapPx = with(density) { headerOverlapMax.roundToPx() }

            val primaryHeaderPlaceable = measurables[0].measure(constraints)
            val secondaryHeaderPlaceable = measurables[1].measure(constraints)

            val headerHeight = primaryHeaderPlaceable.height + secondaryHeaderPlaceable.height

            // Content only gets the height left after both headers; for example, maxHeight 800
            // with headers 100 and 60 leaves 640.
            val contentPlaceable = measurables[2].measure(
                constraints.copy(maxHeight = constraints.maxHeight - headerHeight)
            )

            // How far the primary header overlaps the secondary one, depending on the sheet progress
            val headersOffsetY = if (secondaryHeaderPlaceable.height != 0) {
                // Only reached when the secondary header has height; with no secondary header the
                // headers never overlap.
                val fraction = state.fraction.toHalfProgress(DragAnchor.Collapsed)
                // The overlap scales with the progress and is rounded to whole pixels only at the end.
                (fraction.reverted() * overlapPx).roundToInt()
            } else 0
            val contentHeight = contentPlaceable.height
            val constraintsWidth = constraints.maxWidth
            // A zero content height becomes null, so an empty measurement never updates the
            // anchors.
            val contentHeightReal = contentHeight.toFloat().takeIf { it != 0f }

            // The third anchor is the full height, with the secondary header reduced by the
            // overlap but not below zero; for example, 60 minus 20, plus 100, plus 640 gives 780.
            contentHeightReal?.let { height ->
                state.updateAnchors(
                    DragAnchors(
                        0f,
                        height,
                        (secondaryHeaderPlaceable.height - overlapPx).coerceAtLeast(minimumValue = 0) +
                                primaryHeaderPlaceable.height +
                                height,
                    ),
                ).let { anchorsAreChanged ->
                    if (state.bouncing && !state.isAnimationRunning) {
                        // Measurement cannot suspend, so the bounce is finished in the remembered
                        // scope, and only when no animation is running.
                        coroutineScope.launch { state.finishBounce() }
                    } else {
                        // Otherwise the callback returned by updateAnchors is launched in the same
                        // scope.
                        coroutineScope.launch { anchorsAreChanged() }
                    }
                }
            }

            val constraintsHeight = headerHeight - headersOffsetY + contentHeight
            // The state's offset shrinks the sheet; for example, 160 - 20 + 640 = 780, and an
            // offset of 300 leaves 480, clamped to 0 through maxHeight.
            val height = constraintsHeight - state.offset.value.roundToInt()

            // The primary header starts at the bottom of the secondary header, moved up by the
            // overlap; for example, 60 - 20 puts it at 40.
            val primaryHeaderOffsetY = secondaryHeaderPlaceable.height - headersOffsetY

            layout(
                width = constraintsWidth,
                height = height.coerceIn(minimumValue = 0, maximumValue = constraints.maxHeight),
            ) {
                // The secondary header is centered horizontally at the top.
                secondaryHeaderPlaceable.placeRelative(
                    x = (constraintsWidth - secondaryHeaderPlaceable.width) / 2,
                    y = 0,
                )
                primaryHeaderPlaceable.placeRelative(
                    x = 0,
                    y = primaryHeaderOffsetY,
                )
                // The content sits directly under the primary header, so it follows the overlap as
                // it changes.
                contentPlaceable.placeRelative(
                    x = 0,
                    y = primaryHeaderOffsetY + primaryHeaderPlaceable.height,
                )
            }
        },
    )



}
