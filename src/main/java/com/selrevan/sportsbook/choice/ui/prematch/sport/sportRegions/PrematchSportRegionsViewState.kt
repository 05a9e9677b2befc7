/*
 * Immutable screen state for a sport's regions list, holding the time filter, the expanded region
 * and the leagues data, which starts out loading.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport.sportRegions

import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.choice.domain.model.prematch.sport.SportDataSet
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilterState

data class PrematchSportRegionsViewState(
    val timeFilterState: TimeFilterState = TimeFilterState(),
    val expandedRegionId: Long? = null,
    val isExpandedRegionPopular: Boolean = false,
    val leaguesData: UiState<SportDataSet> = StateLoading,
) : ViewState
