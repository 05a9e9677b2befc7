package com.selrevan.sportsbook.choice.gui.betgames

import com.selrevan.sportsbook.choice.ui.betgames.BetGamesScreen

/**
 * Wraps the screen's pre-match betting navigation action as a no-argument function for callers to
 * invoke.
 */
internal class BetGamesPageImplNavigateToPreMatchBetting(
    private val receiver: BetGamesScreen.Actions,
) : () -> Unit {
    override fun invoke() {
        receiver.onNavigateToPreMatchBetting()
    }
}
