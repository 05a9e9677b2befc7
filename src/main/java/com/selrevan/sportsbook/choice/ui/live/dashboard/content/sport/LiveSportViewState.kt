/*
 * Holds the live sport screen state: sport name and favourite flag, oppty filter items and the
 * chosen one, the selected odds, the league data, and the ids of collapsed leagues.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.sport

import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilterItem
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.choice.ui.live.common.LeagueDataSet
import dev.icerock.moko.resources.desc.StringDesc

/**
 * Data starts as StateLoading, so a fresh state shows loading until league data is set.
 */
data class LiveSportViewState(
    val sportName: StringDesc? = null,
    val isFavorite: Boolean = false,
    val opptyFilterItems: List<OpptyLiveFilterItem> = emptyList(),
    val selectedFilterItem: OpptyLiveFilterItem? = null,
    val selectedOdds: HashSet<Long> = HashSet(),
    val data: UiState<List<LeagueDataSet>> = StateLoading,
    val collapsedSets: Set<Long> = LinkedHashSet()
) : ViewState
