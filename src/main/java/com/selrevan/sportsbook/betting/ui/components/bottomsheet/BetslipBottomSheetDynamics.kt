package com.selrevan.sportsbook.betting.ui.components.bottomsheet

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs

/**
 * The anchor a drag that stopped at offset settles on, starting from the anchor at lastValue: a
 * fast enough fling goes on to the next anchor in its direction, a slow one only once the
 * positional threshold of the distance to that anchor is passed.
 */
internal fun computeTarget(
    offset: Float,
    lastValue: Float,
    anchors: Set<Float>,
    positionalThreshold: (totalDistance: Float, velocity: Float) -> Float,
    velocity: () -> Float,
    velocityThreshold: Float,
): Float {
    if (offset == lastValue || offset.isNaN() || anchors.isEmpty()) return lastValue
    val currentVelocity = velocity()
    return if (lastValue < offset) {
        val upper = anchors.filter { it >= offset }.minOrNull() ?: anchors.max()
        val threshold = abs(positionalThreshold(abs(upper - lastValue), currentVelocity))
        if (currentVelocity >= velocityThreshold || offset >= lastValue + threshold) upper else lastValue
    } else {
        val lower = anchors.filter { it <= offset }.maxOrNull() ?: anchors.min()
        val threshold = abs(positionalThreshold(abs(lastValue - lower), currentVelocity))
        if (currentVelocity <= -velocityThreshold || offset <= lastValue - threshold) lower else lastValue
    }
}

/**
 * Lets the sheet take upward scrolls before its content and downward scrolls after it, so the
 * content scrolls only while the sheet is expanded.
 */
internal fun getPreUpPostDownNestedScrollConnection(
    state: BetslipBottomSheetState,
): NestedScrollConnection = object : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        if (available.y < 0 && source == NestedScrollSource.UserInput) Offset(0f, state.performDrag(available.y))
        else Offset.Zero

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        if (source == NestedScrollSource.UserInput) Offset(0f, state.performDrag(available.y)) else Offset.Zero

    override suspend fun onPreFling(available: Velocity): Velocity =
        if (available.y < 0 && state.offset.value > state.minOffset) {
            state.performFling(available.y)
            available
        } else Velocity.Zero

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        state.performFling(available.y)
        return available
    }
}

/**
 * Drags the sheet by the state's draggable state and settles it with a fling when the drag ends.
 */
internal fun Modifier.betslipDraggable(
    state: BetslipBottomSheetState,
    orientation: Orientation,
    enabled: Boolean,
): Modifier = draggable(
    state = state.draggableState,
    orientation = orientation,
    enabled = enabled,
    onDragStopped = { velocity -> state.performFling(velocity) },
)
