/*
 * Lists the one-off events the virtual sport screen emits, each typed through Event to its view
 * state.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.core.ui.architecture.Event

sealed class VirtualSportEvent : Event<VirtualSportViewState>() {
    data object None : VirtualSportEvent()
    /**
     * This is not a data class, so two instances with the same id are not equal.
     */
    class NavigateToOdd(val id: Long) : VirtualSportEvent()
    data object PopBackStack : VirtualSportEvent()
    data object NavigateToPreMatchBetting : VirtualSportEvent()
    data object NavigateToMainBetting : VirtualSportEvent()
    /**
     * Match and season stats events carry the url of the page to show.
     */
    data class NavigateToMatchStats(val url: String) : VirtualSportEvent()
    data class NavigateToSeasonStats(val url: String) : VirtualSportEvent()
    data object OnClearStats : VirtualSportEvent()
    data class OnStreamVideoUrlChanged(val url: String) : VirtualSportEvent()
    data object ClientInfoErrorOccurred : VirtualSportEvent()
}
