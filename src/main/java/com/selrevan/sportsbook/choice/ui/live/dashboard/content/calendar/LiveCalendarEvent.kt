/*
 * One-shot events the calendar passes to output: opening the sport selector, opening a match's
 * detail or stream by match id, and showing the pin-added or pin-removed toasts.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.calendar

import com.selrevan.core.ui.architecture.Event

sealed class LiveCalendarEvent : Event<LiveCalendarViewState>() {

    data object OpenCalendarSportSelector : LiveCalendarEvent()

    data class OpenDetail(val matchId: Long) : LiveCalendarEvent()

    data class OpenStream(val matchId: Long) : LiveCalendarEvent()

    data object ShowAddPinnedToast : LiveCalendarEvent()

    data object ShowRemovePinnedToast : LiveCalendarEvent()
}
