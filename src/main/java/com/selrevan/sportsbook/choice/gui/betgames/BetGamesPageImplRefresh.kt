package com.selrevan.sportsbook.choice.gui.betgames

import com.selrevan.sportsbook.choice.ui.betgames.BetGamesScreen

/**
 * Wraps the screen's onRefresh action as a no-argument function for callers to invoke.
 */
internal class BetGamesPageImplRefresh(
    private val receiver: BetGamesScreen.Actions,
) : () -> Unit {
    override fun invoke() {
        receiver.onRefresh()
    }
}
