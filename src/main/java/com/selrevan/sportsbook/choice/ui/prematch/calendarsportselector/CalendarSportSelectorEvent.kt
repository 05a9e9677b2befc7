/*
 * Base type for events the calendar sport selector emits, tied to its view state.
 */
package com.selrevan.sportsbook.choice.ui.prematch.calendarsportselector

import com.selrevan.core.ui.architecture.Event

sealed class CalendarSportSelectorEvent : Event<CalendarSportSelectorViewState>()
