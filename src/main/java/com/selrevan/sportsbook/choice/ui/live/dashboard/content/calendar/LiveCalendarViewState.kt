/*
 * Calendar screen state: match tiles start as StateLoading, pinned match ids start as an empty
 * list, and the selected sport filter defaults to null.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.calendar

import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.choice.domain.entity.SportFilterItem
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile

data class LiveCalendarViewState(
    val matchtiles: UiState<List<LiveMatchtile>> = StateLoading,
    val pinnedMatches: List<Long> = emptyList(),
    val selectedSportFilter: SportFilterItem? = null,
) : ViewState
