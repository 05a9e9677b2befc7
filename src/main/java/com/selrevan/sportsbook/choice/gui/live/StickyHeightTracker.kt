package com.selrevan.sportsbook.choice.gui.live

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

// Remembers the tallest height the sticky header has been measured at.
private class StickyHeightTracker(
    private val largestKnownStickySize: MutableIntState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val stickyHeight = coordinates.size.height.toInt()
        // Only a taller measurement is stored. A shorter one is ignored, so the recorded height
        // never shrinks.
        if (stickyHeight > largestKnownStickySize.intValue) {
            largestKnownStickySize.intValue = stickyHeight
        }
    }
}
