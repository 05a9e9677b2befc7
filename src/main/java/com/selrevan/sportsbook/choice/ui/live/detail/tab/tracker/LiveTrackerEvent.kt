/*
 * Sealed root of the tracker tab's events, typed to the tracker view state.
 */
package com.selrevan.sportsbook.choice.ui.live.detail.tab.tracker

import com.selrevan.core.ui.architecture.Event

sealed class LiveTrackerEvent : Event<LiveTrackerViewState>()
