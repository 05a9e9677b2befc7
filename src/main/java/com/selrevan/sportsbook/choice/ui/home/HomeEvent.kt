/*
 * Defines the one-off events that home screen logic emits to its UI, each bound to HomeViewState
 * through the Event base type. They cover navigation to other sections, opening a match's details,
 * stats or stream, following a deep link, showing pinned toasts, scrolling to the top and showing
 * the onboarding modal.
 */
package com.selrevan.sportsbook.choice.ui.home

import com.selrevan.app.integration.ui.navigation.live.LiveDashboardContentDestination
import com.selrevan.app.integration.ui.navigation.live.LiveNavigationDestination
import com.selrevan.core.domain.tools.deeplink.DeepLinks
import com.selrevan.core.ui.architecture.Event
import com.selrevan.sportsbook.choice.integration.domain.entity.Match

sealed class HomeEvent : Event<HomeViewState>() {
    data object NavigateToSearch : HomeEvent()
    data object NavigateToPrematch : HomeEvent()
    /**
     * With no argument, the destination defaults to the live dashboard with its default content.
     */
    data class NavigateToLive(
        val liveDestination: LiveNavigationDestination =
            LiveNavigationDestination.LiveDashboard(LiveDashboardContentDestination.Default),
    ) : HomeEvent()
    data class OpenPrematchDetails(val match: Match) : HomeEvent()
    data class OpenLiveMatchDetails(val match: Match) : HomeEvent()
    data class OpenStats(val match: Match) : HomeEvent()
    /**
     * Takes only a match id, while the other match events carry the whole Match.
     */
    data class OpenMatchStream(val matchId: Long) : HomeEvent()
    /**
     * Carries the deep link together with a nullable fallback URL and the login flag as known when
     * the event is created.
     */
    data class NavigateToDeepLink(
        val deeplink: DeepLinks,
        val fallbackUrl: String?,
        val isLoggedIn: Boolean,
    ) : HomeEvent()
    data object ShowAddPinnedToast : HomeEvent()
    data object ShowRemovePinnedToast : HomeEvent()
    data object ScrollToTop : HomeEvent()
    data object ShowOnboardingModal : HomeEvent()

}
