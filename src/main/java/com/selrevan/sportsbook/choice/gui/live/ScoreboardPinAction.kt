/*
 * Wraps the match pin handler of LiveDetailScreen.Actions as a no-argument callback.
 */
package com.selrevan.sportsbook.choice.gui.live

import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailScreen

internal class ScoreboardPinAction(
    private val actions: LiveDetailScreen.Actions
) : () -> Unit {

    override fun invoke() {
        actions.onMatchPinClick()
    }
}
