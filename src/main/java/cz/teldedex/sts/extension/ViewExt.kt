/*
 * View helpers for screen position, height and relative padding.
 */
package cz.teldedex.sts.extension

import android.graphics.Point
import android.view.View

val View.locationOnScreen: Point
    get() {
        val location = intArrayOf(0, 0)
        // Fills the array with x, then y, in screen pixels.
        getLocationOnScreen(location)
        return Point(location[0], location[1])
    }

fun View.setHeight(heightPx: Int) {
    val params = layoutParams
    params.height = heightPx
    // Reassigning layoutParams makes the view request a new layout, which changing height alone
    // would not do.
    layoutParams = params
}

/**
 * Omitted sides keep their current padding.
 */
fun View.setPaddings(
  startPx: Int = paddingStart,
  topPx: Int = paddingTop,
  endPx: Int = paddingEnd,
  bottomPx: Int = paddingBottom
) {
    setPaddingRelative(startPx, topPx, endPx, bottomPx)
}
