/*
 * Turns pointer drags into TransitionHandler updates through a shared channel.
 * detectScoreboardDrag sends drag deltas and end-of-drag velocities. collectScoreboardDrag runs in
 * another coroutine, receives those events, moves progress while dragging and runs the touch-up
 * animation after release. Both functions must be given the same channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)

package com.selrevan.gui.components.layout

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.constraintlayout.compose.MotionDragState
import androidx.constraintlayout.compose.TransitionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.collectScoreboardDrag(
    swipeHandler: TransitionHandler,
    dragChannel: Channel<MotionDragState>
) {
    // Holds an event that has been received but not yet applied; null means the loop must wait for
    // the next one.
    var currentDragEvent: MotionDragState? = null
    var isReleasing = false

    while (true) {
        // Polls without suspending, so the touch-up animation keeps advancing while new events are
        // still noticed.
        val newDragEvent = dragChannel.tryReceive()

        if (newDragEvent.isSuccess) {
            currentDragEvent = newDragEvent.getOrThrow()
            // A new drag interrupts the touch-up animation
            if (currentDragEvent.isDragging) {
                isReleasing = false
            }
        }

        if (!isActive) {
            return
        }

        // While releasing, each pass advances the animation one step and loops back to poll, until
        // the handler reports nothing pending.
        if (isReleasing && swipeHandler.pendingProgressWhileTouchUp()) {
            swipeHandler.updateProgressWhileTouchUp()
            continue
        }

        if (currentDragEvent == null) {
            // Suspends until an event arrives, so the loop does not spin while idle.
            currentDragEvent = dragChannel.receive()
        }

        ensureActive()

        isReleasing = !currentDragEvent.isDragging
        if (isReleasing) {
            swipeHandler.onTouchUp(currentDragEvent.velocity)
        } else {
            swipeHandler.updateProgressOnDrag(currentDragEvent.dragAmount)
        }
        // The event has been handled; wait for the next one
        currentDragEvent = null
    }
}

internal suspend fun PointerInputScope.detectScoreboardDrag(dragChannel: Channel<MotionDragState>) {
    // Reset at each drag start, so the computed velocity reflects only the current drag.
    val velocityTracker = VelocityTracker()

    detectDragGestures(
        onDragStart = { velocityTracker.resetTracking() },
        onDrag = { change, dragAmount ->
            velocityTracker.addPosition(change.uptimeMillis, change.position)
            dragChannel.trySend(MotionDragState.onDrag(dragAmount))
        },
        onDragEnd = {
            val velocity = velocityTracker.calculateVelocity()
            dragChannel.trySend(MotionDragState.onDragEnd(velocity))
        }
    )
}
