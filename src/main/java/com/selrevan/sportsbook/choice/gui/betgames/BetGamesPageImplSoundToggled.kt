package com.selrevan.sportsbook.choice.gui.betgames

import com.selrevan.sportsbook.choice.ui.betgames.BetGamesScreen

/**
 * Wraps the screen's sound toggle action as a no-argument function that can be passed around.
 */
internal class BetGamesPageImplSoundToggled(
    private val receiver: BetGamesScreen.Actions,
) : () -> Unit {
    override fun invoke() {
        receiver.onSoundToggled()
    }
}
