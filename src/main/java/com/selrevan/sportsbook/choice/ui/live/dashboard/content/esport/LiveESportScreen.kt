/*
 * Defines the e-sport live content contract: an observable view state, user actions that extend
 * the shared match tile actions, and a flow of one-off events.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.esport

import com.arkivanov.decompose.value.Value
import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilterItem
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtileActions
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.LiveDashboardContent
import kotlinx.coroutines.flow.Flow

interface LiveESportScreen : AnticorruptionComponent, LiveDashboardContent {
    val viewState: Value<LiveESportViewState>
    val actions: Actions
    val events: Flow<LiveESportEvent>

    interface Actions : LiveMatchtileActions {
        // Has an empty default body, so implementers need not override it, unlike the other
        // actions.
        fun refresh() {}
        fun toggleLeagueCollapse(leagueId: Long)
        fun toggleLeagueFavourite(leagueId: Long)
        fun onSportFavoriteChange(value: Boolean)
        // filterItem may be null.
        fun onOpptyFilterSelect(filterItem: OpptyLiveFilterItem?)
    }
}
