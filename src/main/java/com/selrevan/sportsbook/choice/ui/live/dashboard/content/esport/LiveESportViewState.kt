/*
 * Declares one immutable snapshot of the live e-sport screen as a data class of vals.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.esport

import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilterItem
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.choice.ui.live.common.LeagueDataSet
import dev.icerock.moko.resources.desc.StringDesc

/**
 * Defaults give an empty, not-favourite screen whose league data starts as StateLoading. The
 * filter selection may be null, and the selected odds and collapsed sets are held as Long ids.
 */
data class LiveESportViewState(
    val sportName: StringDesc? = null,
    val isFavorite: Boolean = false,
    val opptyFilterItems: List<OpptyLiveFilterItem> = emptyList(),
    val selectedFilterItem: OpptyLiveFilterItem? = null,
    val selectedOdds: Set<Long> = hashSetOf(),
    val data: UiState<List<LeagueDataSet>> = StateLoading,
    val collapsedSets: Set<Long> = mutableSetOf(),
) : ViewState
