/*
 * Turns each games-screen action into the matching one-shot GamesEvent sent through the shared
 * view model, and exposes a constant view state.
 */
package com.selrevan.sportsbook.choice.ui.games

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.ui.architecture.SharedViewModel

class GamesViewModel :
    SharedViewModel<GamesViewState, GamesEvent>(),
    GamesScreen.Actions {

    /**
     * Nothing here updates this state; only events carry information.
     */
    override val viewState = MutableValue(GamesViewState())

    override fun onBetGames() {
        sendEvent(GamesEvent.BetGames)
    }

    override fun onVirtualSports() {
        sendEvent(GamesEvent.VirtualSports)
    }

    override fun onTwain() {
        sendEvent(GamesEvent.Twain)
    }

    override fun onScrollToTop() {
        sendEvent(GamesEvent.ScrollToTop)
    }
}
