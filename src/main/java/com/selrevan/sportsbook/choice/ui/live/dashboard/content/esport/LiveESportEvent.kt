/*
 * Defines the one-off events that the e-sport live content emits, typed against its view state.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.esport

import com.selrevan.core.ui.architecture.Event

sealed class LiveESportEvent : Event<LiveESportViewState>() {
    /**
     * streamTab is false unless it is set.
     */
    data class OpenMatchDetail(val matchId: Long, val streamTab: Boolean = false) : LiveESportEvent()
    data object ShowAddPinnedToast : LiveESportEvent()
    data object ShowRemovePinnedToast : LiveESportEvent()
}
