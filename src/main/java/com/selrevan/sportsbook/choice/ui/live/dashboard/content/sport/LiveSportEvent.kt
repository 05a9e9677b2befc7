/*
 * Defines the one-off events of the live sport screen: opening a match detail, on its stream tab
 * if asked, and the pinning toasts.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.sport

import com.selrevan.core.ui.architecture.Event

sealed class LiveSportEvent : Event<LiveSportViewState>() {
    data class OpenMatchDetail(val matchId: Long, val streamTab: Boolean = false) : LiveSportEvent()

    data object ShowAddPinnedToast : LiveSportEvent()
    data object ShowRemovePinnedToast : LiveSportEvent()
}
