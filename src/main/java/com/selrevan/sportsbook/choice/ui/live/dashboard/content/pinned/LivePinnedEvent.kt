/*
 * Events the pinned live screen can receive: toasts for pinning or unpinning, and navigation to a
 * match's detail or stream by its id.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.pinned

import com.selrevan.core.ui.architecture.Event

sealed class LivePinnedEvent : Event<LivePinnedViewState>() {
    data object ShowAddPinnedToast : LivePinnedEvent()
    data object ShowRemovePinnedToast  : LivePinnedEvent()
    data class OpenDetail(val matchId: Long) : LivePinnedEvent()
    data class OpenStream(val matchId: Long) : LivePinnedEvent()
}
