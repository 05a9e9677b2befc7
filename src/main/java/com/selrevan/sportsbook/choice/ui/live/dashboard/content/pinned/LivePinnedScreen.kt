/*
 * Defines what the pinned live dashboard content exposes to its UI: observable state, a flow of
 * events, and user actions that extend the shared match-tile actions.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.pinned

import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtileActions
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.LiveDashboardContent
import kotlinx.coroutines.flow.Flow

interface LivePinnedScreen : LiveDashboardContent {
    val actions: Actions
    val events: Flow<LivePinnedEvent>
    val viewState: Value<LivePinnedViewState>

    interface Actions : LiveMatchtileActions {
        fun toggleFavourite(sportCode: String)
        fun toggleFavouriteRegion(regionCode: String)
        fun toggleLeagueFavourite(leagueId: Long)
        // Collapsing is keyed by league id, like league favourites, while sport and region
        // favourites use string codes.
        fun toggleLeagueCollapse(leagueId: Long)

        fun refresh()
    }
}
