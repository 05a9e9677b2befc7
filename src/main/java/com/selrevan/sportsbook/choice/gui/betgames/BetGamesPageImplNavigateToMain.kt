package com.selrevan.sportsbook.choice.gui.betgames

import com.selrevan.sportsbook.choice.ui.betgames.BetGamesScreen

/**
 * Wraps the screen's navigate-to-main action as a no-argument function that can be passed around.
 */
internal class BetGamesPageImplNavigateToMain(
    private val receiver: BetGamesScreen.Actions,
) : () -> Unit {
    override fun invoke() {
        receiver.onNavigateToMain()
    }
}
