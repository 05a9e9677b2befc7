package com.selrevan.sportsbook.choice.gui.betgames

import com.selrevan.sportsbook.choice.ui.betgames.BetGamesScreen

/**
 * Forwards the empty-state refresh action to the screen's onRefresh handler as a no-argument
 * function.
 */
internal class BetGamesPageImplEmptyStateRefresh(
    private val receiver: BetGamesScreen.Actions,
) : () -> Unit {
    override fun invoke() {
        receiver.onRefresh()
    }
}
