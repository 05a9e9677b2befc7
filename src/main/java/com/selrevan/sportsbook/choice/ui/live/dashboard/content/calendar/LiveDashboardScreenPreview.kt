/*
 * Implements the live calendar screen contract with a fixed view state, actions that do nothing
 * and an event stream that never emits, so a screen can be drawn from a given state alone.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.calendar

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class LiveDashboardScreenPreview(uiState: LiveCalendarViewState) : LiveCalendarScreen {
    /**
     * Wraps the given state once, and nothing here ever changes it.
     */
    override val viewState: Value<LiveCalendarViewState> =
        MutableValue(uiState)
    override val actions: LiveCalendarScreen.Actions = object : LiveCalendarScreen.Actions {
        override fun onMatchtileClick(matchtile: LiveMatchtile) {}
        override fun onPinClick(matchtile: LiveMatchtile) {}
        override fun onStreamClick(matchtile: LiveMatchtile) {}
        override fun toggleOddSelection(matchtile: LiveMatchtile, odd: Odd) {}
        override fun openCalendarSportSelector() {}
        override fun refresh() {}
    }
    /**
     * Completes at once without emitting any event.
     */
    override val events: Flow<LiveCalendarEvent> = emptyFlow()
}
