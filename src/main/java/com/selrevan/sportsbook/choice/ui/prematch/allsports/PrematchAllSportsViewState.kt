/*
 * Holds prematch all-sports screen state: an optional data set, a time filter and a match sync
 * status.
 */
package com.selrevan.sportsbook.choice.ui.prematch.allsports

import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.mapContent
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.choice.domain.model.prematch.allsports.AllSportsDataSet
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilterState

data class PrematchAllSportsViewState(
    private val baseData: AllSportsDataSet? = null,
    val timeFilterState: TimeFilterState = TimeFilterState(),
    internal val matchSyncState: UiState<Unit> = StateLoading,
) : ViewState {

    /**
     * Computed once per instance by mapping the content of matchSyncState, so the result follows
     * the sync status while its content is baseData, or a default-constructed data set when
     * baseData is null.
     */
    val data: UiState<AllSportsDataSet> by lazy {
        matchSyncState.mapContent {
            baseData ?: AllSportsDataSet()
        }
    }
}
