/*
 * Tracks a betslip bottom sheet's vertical offset and its settled anchor, with a Compose
 * DraggableState as the single entry point for changing the offset. Anchor offsets arrive through
 * updateAnchors. Until then, minOffset and maxOffset are unbounded, and snapTo, animateTo and
 * performFling suspend until the first non-null anchors appear. Animations run inside
 * draggableState.drag and feed per-frame steps through dragBy. While one runs, animationTarget
 * holds its anchor, which drives isAnimationRunning and isHiding. The bounce helpers hide the
 * sheet and later bring it back expanded.
 */
package com.selrevan.sportsbook.betting.ui.components.bottomsheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.math.abs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take

internal class BetslipBottomSheetState(
    initialValue: DragAnchor,
    val positionalThreshold: (totalDistance: Float, velocity: Float) -> Float,
    val velocityThreshold: () -> Float,
    val animationSpec: AnimationSpec<Float> = tween(durationMillis = 400),
) {
    var currentValue: DragAnchor by mutableStateOf(initialValue)
        private set
    private val animationTarget: MutableState<DragAnchor?> = mutableStateOf(null)

    internal val offsetState = mutableFloatStateOf(0f)

    private var anchors by mutableStateOf<DragAnchors?>(null)

    /**
     * Each collect builds a fresh snapshot flow, waits for non-null anchors and takes one value,
     * so the collecting lambda runs at most once per call.
     */
    private val latestNotNullAnchorsFlow: Flow<DragAnchors> = snapshotFlow { anchors }
        .filterNotNull()
        .take(1)

    /**
     * Without anchors the bounds are infinite, so performDrag clamps nothing.
     */
    internal val minOffset by derivedStateOf { anchors?.min() ?: Float.NEGATIVE_INFINITY }

    internal val maxOffset by derivedStateOf { anchors?.max() ?: Float.POSITIVE_INFINITY }

    var bouncing by mutableStateOf(false)
        private set

    var hideHeader by mutableStateOf(false)
        private set

    /**
     * True only while an animation toward Gone runs, because animationTarget is cleared when any
     * animation ends.
     */
    val isHiding by derivedStateOf { animationTarget.value == DragAnchor.Gone }

    /**
     * Only the first anchors set an initial offset, so this must run before anchors is assigned.
     */
    private fun ensureInit(newAnchors: DragAnchors) {
        if (anchors == null) {
            val initialOffset = newAnchors.getOffset(currentValue)
            offsetState.floatValue = initialOffset
        }
    }

    /**
     * Snaps happen immediately. An animated move is returned as a suspend action for the caller to
     * run, and an empty action is returned when the anchors are unchanged.
     */
    fun updateAnchors(newAnchors: DragAnchors): suspend () -> Unit {
        val oldAnchors = anchors
        if (oldAnchors != newAnchors) {
            ensureInit(newAnchors)
            anchors = newAnchors
            return processNewAnchors(oldAnchors, newAnchors)
        }
        return {}
    }

    private fun processNewAnchors(
        oldAnchors: DragAnchors?,
        newAnchors: DragAnchors
    ): suspend () -> Unit {
        var action: suspend () -> Unit = {}
        // With no earlier anchors, the sheet snaps to currentValue's offset.
        if (oldAnchors == null) {
            snapInternalToOffset(newAnchors.getOffset(currentValue))
        } else if (newAnchors != oldAnchors) {
            val target = animationTarget.value
            try {
                // While an animation runs, the move is deferred only if its target anchor has a
                // new offset.
                if (target != null) {
                    val oldTargetValue = oldAnchors.getOffset(target)
                    val newTargetValue = newAnchors.getOffset(target)
                    if (newTargetValue != oldTargetValue) {
                        // a running animation is retargeted by the caller
                        action = {
                            animateInternalToOffset(newTargetValue, animationSpec)
                        }
                    }
                } else {
                    // When idle, the sheet snaps if the settled anchor moved, e.g. Collapsed going
                    // from 800 to 700 snaps the offset to 700.
                    val oldTargetValue = oldAnchors.getOffset(currentValue)
                    val newTargetValue = newAnchors.getOffset(currentValue)
                    if (newTargetValue != oldTargetValue) {
                        snapInternalToOffset(newTargetValue)
                    }
                }
            } catch (c: CancellationException) {
                // If cancelled, the sheet lands on currentValue's offset in the new anchors.
                val endValue = newAnchors.getOffset(currentValue)
                Logger.withTag("Betting").e(c) { "Betslip animation was interrupted, snapping to $endValue" }
                snapInternalToOffset(endValue)
            } finally {
                // Commits the in-flight target as currentValue before the returned action has run.
                currentValue = target ?: currentValue
            }
        }
        return action
    }

    val offset: State<Float>
        get() = offsetState

    /**
     * Every delta, from a user drag or from dragBy during an animation, is added and then clamped
     * to the anchors' min and max. The bounds depend on whether an animation is running. Anchors
     * must be set before any delta arrives.
     */
    val draggableState = DraggableState { delta ->
        val newOffset = offsetState.floatValue + delta
        val minBound = anchors!!.min(isAnimationRunning)
        val maxBound = anchors!!.max(isAnimationRunning)
        offsetState.floatValue = newOffset.coerceIn(minBound, maxBound)
    }

    /**
     * Maps the offset linearly between collapsed and expanded. For example, collapsed 800,
     * expanded 200 and offset 500 give (500-800)/(200-800) = 0.5. Offsets past either end clamp to
     * 0 or 1.
     */
    val fraction: Float
        get() = anchors?.let {
            ((offset.value - it.collapsed) / (it.expanded - it.collapsed)).coerceIn(0f, 1f)
        } ?: 0f

    val isAnimationRunning: Boolean get() = animationTarget.value != null

    /**
     * NaN until anchors are known.
     */
    val collapsedValue: Float
        get() = anchors?.collapsed ?: Float.NaN

    val isExpanded: Boolean
        get() = this.currentValue == DragAnchor.Expanded

    val isCollapsed: Boolean
        get() = this.currentValue == DragAnchor.Collapsed

    val isGone: Boolean
        get() = this.currentValue == DragAnchor.Gone

    suspend fun expand() = animateTo(DragAnchor.Expanded)

    suspend fun collapse() = animateTo(DragAnchor.Collapsed)

    suspend fun gone() = animateTo(DragAnchor.Gone)

    /**
     * The flags are set before hiding so the header stays hidden during the animation. This
     * suspends until the Gone animation returns.
     */
    suspend fun startBounce() {
        bouncing = true
        hideHeader = true
        gone()
    }

    /**
     * The flags reset only after expand returns.
     */
    suspend fun finishBounce() {
        expand()
        bouncing = false
        hideHeader = false
    }

    suspend fun snapTo(anchor: DragAnchor) = latestNotNullAnchorsFlow.collect { anchors ->
        val targetOffset = anchors.getOffset(anchor)
        // An anchor whose offset is NaN is skipped, leaving both the offset and currentValue
        // unchanged.
        if (targetOffset.isNaN()) return@collect
        snapInternalToOffset(targetOffset)
        currentValue = anchor
    }

    suspend fun animateTo(
        anchor: DragAnchor,
        anim: AnimationSpec<Float> = animationSpec
    ) = latestNotNullAnchorsFlow.collect { anchors ->
        val targetOffset = anchors.getOffset(anchor)
        if (targetOffset.isNaN()) return@collect
        animateInternalToOffset(targetOffset, anim)
        // currentValue updates only after the animation call returns.
        currentValue = anchor
    }

    internal fun snapInternalToOffset(target: Float) {
        offsetState.floatValue = target
    }

    internal suspend fun animateInternalToOffset(target: Float, spec: AnimationSpec<Float>) {
        // Running inside drag routes each frame through the draggable, so its clamping applies.
        draggableState.drag {
            var previousValue = offsetState.floatValue
            // target must equal some anchor's offset, since findByValue's result is asserted
            // non-null.
            animationTarget.value = anchors?.findByValue(target)!!
            try {
                Animatable(previousValue).animateTo(target, spec) {
                    // Sends only the change since the previous frame, so the offset follows the
                    // animated value.
                    dragBy(value - previousValue)
                    previousValue = value
                }
            } catch (c: CancellationException) {
                Logger.withTag("Betting").e(c) { "Animation cancelled" }
                // On cancellation the offset jumps to the target, and the finally block still
                // clears animationTarget.
                snapInternalToOffset(target)
            } finally {
                animationTarget.value = null
            }
        }
    }

    suspend fun performFling(velocity: Float) = latestNotNullAnchorsFlow.collect { anchors ->

        val currentOffset = anchors.getOffset(currentValue)

        // Picks a destination from the live offset, the settled anchor's offset, the thresholds
        // and the fling velocity.
        val target = computeTarget(
            offset = offset.value,
            lastValue = currentOffset,
            anchors = anchors.toSet(),
            positionalThreshold = positionalThreshold,
            velocity = { velocity },
            velocityThreshold = velocityThreshold()
        )

        val targetAnchor = anchors.findByValue(target)
        if (targetAnchor != null) {
            animateTo(targetAnchor)
        } else {
            // use current offset if there is no valid anchor
            animateInternalToOffset(currentOffset, animationSpec)
        }
    }

    /**
     * Returns only the part of delta that keeps the offset within bounds. For example, at offset
     * 100 with minOffset 0, a delta of -150 dispatches and returns -100. Nothing is dispatched
     * when the offset is already at the limit.
     */
    fun performDrag(delta: Float): Float {
        val potentialConsumed = offsetState.floatValue + delta
        val clamped = potentialConsumed.coerceIn(minOffset, maxOffset)
        val deltaToConsume = clamped - offsetState.floatValue

        if (abs(deltaToConsume) > 0f) {
            draggableState.dispatchRawDelta(deltaToConsume)
        }
        return deltaToConsume
    }
}
