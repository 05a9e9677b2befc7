/*
 * Builds a HomeScreen with no view model or dependency lookup: it holds the given state, emits no
 * events, ignores every action and uses a stub web view.
 */
package com.selrevan.sportsbook.choice.ui.home

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.app.integration.ui.components.webview.WebViewComponentStub
import com.selrevan.sportsbook.choice.domain.entity.Feed
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

fun HomeComponentStub(
    state: HomeViewState = HomeViewState()
): HomeScreen =
    object : HomeScreen {
        // The state is wrapped once and nothing here updates it, so it stays as passed; by default
        // it is HomeViewState() with its own defaults.
        override val viewState: Value<HomeViewState> = MutableValue(state)
        // emptyFlow completes at once, so collectors of events receive nothing.
        override val events: Flow<HomeEvent> = emptyFlow()
        // Every action returns Unit without effect, so clicks and refreshes change neither state
        // nor events.
        override val actions: HomeScreen.Actions = object : HomeScreen.Actions {
            override fun refresh() = Unit
            override fun onBannerClick(banner: Feed.Banner, index: Int) = Unit
            override fun onMatchClick(match: Match) = Unit
            override fun onOddClick(odd: Odd, match: Match, isLive: Boolean) = Unit
            override fun onLeagueClick(index: Int) = Unit
            override fun onStatsClick(match: Match) = Unit
            override fun onSearch() = Unit
            override fun onOnboardingModalShown() = Unit
            override fun onProductMenuSelect(product: HomeProductMenuType) = Unit
            override fun onPrematch() = Unit
            override fun onLive() = Unit
            override fun onLivePinned() = Unit
            override fun onScrollToTop() = Unit
        }

        // Fills the advertisement slot without needing a component context.
        override val advertisementComponent: WebViewComponent = WebViewComponentStub()
    }
