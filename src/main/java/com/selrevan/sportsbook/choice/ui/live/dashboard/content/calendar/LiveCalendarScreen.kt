/*
 * Contract between the calendar UI and its logic: current state, a flow of one-shot events, and
 * actions that add opening the sport selector and refreshing to the shared match-tile actions.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.calendar

import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtileActions
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.LiveDashboardContent
import kotlinx.coroutines.flow.Flow

interface LiveCalendarScreen : LiveDashboardContent {
    interface Actions : LiveMatchtileActions {
        fun openCalendarSportSelector()

        fun refresh()
    }

    /**
     * Value always holds a current snapshot of the state.
     */
    val viewState: Value<LiveCalendarViewState>
    val events: Flow<LiveCalendarEvent>
    val actions: Actions
}

// Preview with the default calendar state.
fun LiveDashboardScreenPreviewDefault(): LiveDashboardScreenPreview =
    LiveDashboardScreenPreview(LiveCalendarViewState())
