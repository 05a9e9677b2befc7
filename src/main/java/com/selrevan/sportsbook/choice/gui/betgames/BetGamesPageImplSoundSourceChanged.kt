package com.selrevan.sportsbook.choice.gui.betgames

import com.selrevan.sportsbook.choice.ui.betgames.BetGamesScreen
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesViewState

/**
 * Forwards a newly chosen sound source to the screen's actions as a one-argument function.
 */
internal class BetGamesPageImplSoundSourceChanged(
    private val receiver: BetGamesScreen.Actions,
) : (BetGamesViewState.BetGamesSound.BetGamesSoundSource) -> Unit {
    override fun invoke(soundSource: BetGamesViewState.BetGamesSound.BetGamesSoundSource) {
        // The source is passed through without any check against the current one, so choosing the
        // same source again still reaches the handler.
        receiver.onSoundSourceChanged(soundSource)
    }
}
