/*
 * Slide-out target offset: a full width to the left, e.g. 250 gives -250.
 */
package com.selrevan.sportsbook.choice.gui.betgames

internal object SlideOutOffset : (Int) -> Int {
    override fun invoke(width: Int): Int = -width
}
