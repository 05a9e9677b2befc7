/*
 * Function object that forwards each main-video visibility change, unchanged, to the wrapped
 * callback.
 */
package com.selrevan.sportsbook.choice.gui.betgames

internal class MainVideoVisibilityListener(
    private val onMainVideoVisibilityChanged: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        onMainVideoVisibilityChanged(isVisible)
    }
}
