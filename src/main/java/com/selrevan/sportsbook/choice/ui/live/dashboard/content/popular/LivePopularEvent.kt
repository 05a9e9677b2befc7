/*
 * Lists the one-off events of the live popular screen: two toasts for pin changes, and navigation
 * requests keyed by match id or sport code.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.popular

import com.selrevan.core.ui.architecture.Event

sealed class LivePopularEvent : Event<LivePopularViewState>() {

    data object ShowAddPinnedToast : LivePopularEvent()
    data object ShowRemovePinnedToast : LivePopularEvent()

    data class OpenDetail(val matchId: Long) : LivePopularEvent()
    data class OpenStream(val matchId: Long) : LivePopularEvent()
    data class OpenSport(val sportCode: String) : LivePopularEvent()
    data class OpenESport(val sportCode: String) : LivePopularEvent()
}
