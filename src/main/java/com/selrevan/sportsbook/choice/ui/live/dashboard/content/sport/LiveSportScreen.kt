/*
 * Declares what the live sport screen gives its UI: an observable view state, a flow of one-off
 * events and an Actions handler that adds filter, league and sport favourite handling to the
 * shared match tile actions.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.sport

import com.arkivanov.decompose.value.Value
import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilterItem
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtileActions
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.LiveDashboardContent
import kotlinx.coroutines.flow.Flow

interface LiveSportScreen : AnticorruptionComponent, LiveDashboardContent {
    val actions: Actions

    val events: Flow<LiveSportEvent>

    val viewState: Value<LiveSportViewState>

    interface Actions : LiveMatchtileActions {

        fun onOpptyFilterSelect(filterItem: OpptyLiveFilterItem)

        fun toggleLeagueCollapse(leagueId: Long)

        fun toggleLeagueFavourite(leagueId: Long)

        // The body is empty, so an implementer that does not override it ignores refresh requests.
        fun refresh() {}

        fun onSportFavoriteChange(value: Boolean)
    }
}
