/*
 * A layout callback that raises a shared MutableIntState to the tallest height reported, in
 * pixels.
 */
package com.selrevan.sportsbook.choice.gui.live

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

internal class StickyFirstPositionSizeTracker(
    private val largestKnownFirstPositionSize: MutableIntState

) : (LayoutCoordinates) -> Unit {

    // keeps the largest height measured so far
    override fun invoke(coord: LayoutCoordinates) {
        with(coord.size) {
            // The comparison is strict, so equal or smaller heights leave the state unchanged. For
            // example, 120 followed by 80 keeps 120.
            if (height > largestKnownFirstPositionSize.intValue) {
                largestKnownFirstPositionSize.intValue = height
            }
        }
    }
}
