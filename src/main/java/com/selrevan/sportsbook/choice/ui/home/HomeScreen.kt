/*
 * Defines the contract between the home screen UI and its component. The component sends one-off
 * HomeEvents through a Flow, exposes its current state as a Decompose Value, and provides an
 * advertisement web view component. The UI reports user input back through Actions.
 */
package com.selrevan.sportsbook.choice.ui.home

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.app.integration.ui.navigation.home.HomeNavigationChild
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.choice.domain.entity.Feed
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtileActions
import kotlinx.coroutines.flow.Flow

interface HomeScreen : AnticorruptionComponent, HomeNavigationChild {

    /**
     * Carries transient events such as navigation and toasts, kept apart from the persistent state
     * below.
     */
    val events: Flow<HomeEvent>

    /**
     * As a Decompose Value, it holds a current HomeViewState that can be read at any time as well
     * as observed.
     */
    val viewState: Value<HomeViewState>

    val advertisementComponent: WebViewComponent

    val actions: Actions

    /**
     * Extends LiveMatchtileActions, so live match tile callbacks come through this same handler.
     */
    interface Actions: LiveMatchtileActions {
        fun onMatchClick(match: Match)
        fun onOddClick(odd: Odd, match: Match, isLive: Boolean)
        fun onStatsClick(match: Match)
        fun onLive()

        fun onPrematch()
        fun onSearch()
        /**
         * The index gives the clicked banner's position alongside the banner itself.
         */
        fun onBannerClick(banner: Feed.Banner, index: Int)
        fun onLeagueClick(index: Int)
        fun onLivePinned()
        fun refresh()
        fun onProductMenuSelect(product: HomeProductMenuType)
        fun onOnboardingModalShown()

        /**
         * Has an empty default body, so implementations need not override it.
         */
        fun onScrollToTop() {}
    }
}
