/*
 * Slide-in start offset: one full width leftwards, e.g. 400 gives -400.
 */
package com.selrevan.sportsbook.choice.gui.betgames

internal object SlideInOffset : (Int) -> Int {
    override fun invoke(width: Int): Int = -width
}
