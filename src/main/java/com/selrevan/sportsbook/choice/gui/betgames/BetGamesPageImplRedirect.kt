package com.selrevan.sportsbook.choice.gui.betgames

import com.selrevan.sportsbook.choice.ui.betgames.BetGamesScreen

/**
 * Forwards a redirect URL string unchanged to the screen's onRedirect handler as a one-argument
 * function.
 */
internal class BetGamesPageImplRedirect(
    private val receiver: BetGamesScreen.Actions,
) : (String) -> Unit {
    override fun invoke(url: String) {
        receiver.onRedirect(url)
    }
}
