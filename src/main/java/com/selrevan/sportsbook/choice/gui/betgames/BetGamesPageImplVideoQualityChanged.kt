package com.selrevan.sportsbook.choice.gui.betgames

import com.selrevan.core.domain.network.VideoQuality
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesScreen

/**
 * Forwards a chosen video quality to the screen's actions as a one-argument function.
 */
internal class BetGamesPageImplVideoQualityChanged(
    private val receiver: BetGamesScreen.Actions,
) : (VideoQuality?) -> Unit {

    override fun invoke(quality: VideoQuality?) {
        // A null quality is passed through unchanged rather than replaced with a default.
        receiver.onVideoQualityChanged(quality)
    }
}
