/*
 * Lists the events the bet games screen emits. The object cases carry no data, while the browser
 * and odd cases carry a URL or an id.
 */
package com.selrevan.sportsbook.choice.ui.betgames

import com.selrevan.core.ui.architecture.Event

sealed class BetGamesEvent : Event<BetGamesViewState>() {
    data object None : BetGamesEvent()

    data object PopBackStack : BetGamesEvent()

    data object NavigateToPreMatchBetting : BetGamesEvent()

    data class NavigateToBrowser(val url: String) : BetGamesEvent()

    data object NavigateToMain : BetGamesEvent()

    /**
     * This is not a data class, so two events with the same id do not compare equal.
     */
    class NavigateToOdd(val id: Long) : BetGamesEvent()
}
