package com.selrevan.sportsbook.betting.ui.components.bottomsheet

const val HALF_MULTIPLIER = 2f

/**
 * Maps three quarters of the travel onto the full range: 0.75 * 4/3 = 1.
 */
const val THREE_MULTIPLIER = 4 / 3f

/**
 * Converts fullheight progress to its half.
 * From Expanded or Gone:
 * For 0.5 fullheight returns 0.
 * For 0.75 fullheight returns 0.5.
 * For 1.0 fullheight returns 1.0.
 */
internal fun Float.toHalfProgress(current: DragAnchor) = when (current) {
    DragAnchor.Collapsed -> (this * HALF_MULTIPLIER).coerceAtMost(1f)
    DragAnchor.Expanded, DragAnchor.Gone -> (this * HALF_MULTIPLIER - 1).coerceAtLeast(0f)
}

/**
 * Converts fullheight progress to its 3/4.
 */
internal fun Float.toThreeQuartersProgress(current: DragAnchor) = when (current) {
    // From Collapsed 0.6 gives 0.8; from Expanded or Gone 0.6 gives about 0.47.
    DragAnchor.Collapsed -> (this * THREE_MULTIPLIER).coerceAtMost(1f)
    DragAnchor.Expanded, DragAnchor.Gone -> (this * THREE_MULTIPLIER - 1 / 3f).coerceAtLeast(0f)
}

internal fun Float.reverted() = 1 - this
