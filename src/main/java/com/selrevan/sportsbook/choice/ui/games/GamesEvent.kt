/*
 * One-off events of the games screen, each a singleton with no payload.
 */
package com.selrevan.sportsbook.choice.ui.games

import com.selrevan.core.ui.architecture.Event

sealed class GamesEvent : Event<GamesViewState>() {
    object ScrollToTop : GamesEvent()
    object VirtualSports : GamesEvent()
    object BetGames : GamesEvent()
    object Twain : GamesEvent()
}
