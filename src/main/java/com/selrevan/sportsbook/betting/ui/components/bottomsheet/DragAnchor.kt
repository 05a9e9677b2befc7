/*
 * Names the three positions that DragAnchors maps to offsets.
 */
package com.selrevan.sportsbook.betting.ui.components.bottomsheet

enum class DragAnchor {
    Expanded,
    Collapsed,
    Gone
}
