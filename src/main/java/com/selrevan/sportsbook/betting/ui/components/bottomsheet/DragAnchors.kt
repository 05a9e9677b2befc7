/*
 * Holds one offset per DragAnchor and rejects duplicate offsets; converts between anchors and
 * offsets by exact lookup, by predicate search in Expanded, Collapsed, Gone order, and by snapping
 * to the nearest anchor.
 */
package com.selrevan.sportsbook.betting.ui.components.bottomsheet

import kotlin.math.abs

data class DragAnchors(
    val expanded: Float,
    val collapsed: Float,
    val gone: Float
) {
    init {
        // Duplicate offsets would make findByValue and firstOrNull ambiguous, so construction
        // fails with IllegalArgumentException.
        require(toSet().size == 3) { "The anchors must be unique." }
    }

    fun getOffset(value: DragAnchor) = when (value) {
        DragAnchor.Expanded -> expanded
        DragAnchor.Collapsed -> collapsed
        DragAnchor.Gone -> gone
    }

    fun firstOrNull(predicate: (Float) -> Boolean): DragAnchor? = when {
        predicate(expanded) -> DragAnchor.Expanded
        predicate(collapsed) -> DragAnchor.Collapsed
        predicate(gone) -> DragAnchor.Gone
        else -> null
    }

    fun findByValue(value: Float): DragAnchor? = when {
        value == expanded -> DragAnchor.Expanded
        value == collapsed -> DragAnchor.Collapsed
        value == gone -> DragAnchor.Gone
        else -> null
    }

    /**
     * With anchors 0, 500 and 1000, a value of 600 gives distances 600, 100 and 400, so the result
     * is Collapsed; on a tie the earlier entry wins.
     */
    fun closest(value: Float): DragAnchor = mapOf(
        DragAnchor.Expanded to abs(expanded - value),
        DragAnchor.Collapsed to abs(collapsed - value),
        DragAnchor.Gone to abs(gone - value)
    ).minByOrNull { it.value }!!.key

    /**
     * Ignores gone; a tie resolves to collapsed.
     */
    fun closestValue(value: Float): Float =
        if (abs(expanded - value) < abs(collapsed - value)) {
            expanded
        } else {
            collapsed
        }

    fun toSet() = setOf(expanded, collapsed, gone)

    /**
     * When not animating, gone is left out of the bounds.
     */
    fun min(isAnimating: Boolean = true): Float {
        return if (isAnimating) toSet().min() else minOf(collapsed, expanded)
    }

    fun max(isAnimating: Boolean = true): Float {
        return if (isAnimating) toSet().max() else maxOf(collapsed, expanded)
    }
}
