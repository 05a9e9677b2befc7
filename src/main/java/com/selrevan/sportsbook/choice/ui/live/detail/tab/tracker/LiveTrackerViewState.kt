/*
 * Immutable tracker tab state. The URL starts as StateLoading until the view model replaces it.
 */
package com.selrevan.sportsbook.choice.ui.live.detail.tab.tracker

import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.ui.architecture.ViewState

data class LiveTrackerViewState(
    val trackerUrl: UiState<String> = StateLoading,
) : ViewState
