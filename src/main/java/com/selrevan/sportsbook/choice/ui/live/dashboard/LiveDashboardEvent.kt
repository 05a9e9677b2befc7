/*
 * Lists the one-off events the live dashboard can emit, each typed to LiveDashboardViewState
 * through the Event base class.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard

import com.selrevan.core.ui.architecture.Event

sealed class LiveDashboardEvent : Event<LiveDashboardViewState>() {

    data object ScrollToTop : LiveDashboardEvent()

    data object OpenCalendarSportSelector : LiveDashboardEvent()

    /**
     * Only this event carries data: the id of the match whose detail should open.
     */
    data class NavigateToDetail(val matchId: Long) : LiveDashboardEvent()

    data object ShowAddPinnedToast : LiveDashboardEvent()

    data object ShowRemovePinnedToast : LiveDashboardEvent()
}
