/*
 * Defines the closed set of events the search view model emits, covering navigation, scrolling,
 * toasts and history changes. Because the class is sealed, a `when` over SearchEvent can be
 * exhaustive.
 */
package com.selrevan.sportsbook.choice.ui.search

import com.selrevan.app.integration.ui.navigation.live.LiveDashboardContentDestination
import com.selrevan.app.integration.ui.navigation.live.LiveNavigationDestination
import com.selrevan.core.ui.architecture.Event
import com.selrevan.sportsbook.choice.integration.domain.entity.Match

sealed class SearchEvent : Event<SearchViewState>() {

    /**
     * With no argument, this opens the live dashboard with its default content.
     */
    data class GoToLiveSection(
        val liveDestination: LiveNavigationDestination = LiveNavigationDestination.LiveDashboard(LiveDashboardContentDestination.Default)
    ) : SearchEvent()

    data class OpenLiveMatchDetail(
        val match: Match,
    ) : SearchEvent()

    data object ScrollToTop : SearchEvent()
    data object GoToPrematchSection : SearchEvent()
    data object NavigateBack : SearchEvent()
    data object ShowAddPinnedToast : SearchEvent()
    data object ShowRemovePinnedToast : SearchEvent()

    /**
     * `streamTab` defaults to false, so `OpenMatchDetail(id)` opens the detail without selecting
     * the stream tab.
     */
    data class OpenMatchDetail(
        val matchId: Long,
        val streamTab: Boolean = false,
    ) : SearchEvent()

    data class OpenStatistics(val match: Match) : SearchEvent()

    data class OpenPreMatchDetail(val match: Match) : SearchEvent()

    /**
     * Carries the exact query text that was removed, so a consumer can match it against stored
     * history.
     */
    data class SearchHistoryItemRemoved(val searchQuery: String) : SearchEvent()
}
