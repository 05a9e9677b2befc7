/*
 * Immutable state for the live dashboard: the menu starts as StateLoading, and the selected item
 * and its index both default to null.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard

import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.choice.domain.entity.LiveDashboardMenuItem

data class LiveDashboardViewState(
    val menu: UiState<List<LiveDashboardMenuItem>> = StateLoading,
    val selectedMenuItem: LiveDashboardMenuItem? = null,
    val indexOfSelectedMenuItem: Int? = null,
) : ViewState
