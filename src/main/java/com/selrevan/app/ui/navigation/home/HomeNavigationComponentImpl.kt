/*
 * Runs a two-destination stack for the home tab, with Home as the root and Search above it. Each
 * child is built from its destination, and the child's output events either move this stack or are
 * passed to the parent through the callbacks given in the constructor. Three visibility flags copy
 * the values of whichever child is active. On each stack change, the previous collection job is
 * cancelled and a new one collects the active child's bottom-menu, header and betslip flows into
 * private MutableValues, which are exposed read-only.
 */
package com.selrevan.app.ui.navigation.home

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.backStack
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.home.HomeNavigationChild
import com.selrevan.app.integration.ui.navigation.home.HomeNavigationDestination
import com.selrevan.app.integration.ui.navigation.live.LiveNavigationDestination
import com.selrevan.core.domain.extensions.asFlow
import com.selrevan.core.domain.extensions.componentCoroutineScope
import com.selrevan.core.domain.tools.deeplink.DeepLinks
import com.selrevan.sportsbook.choice.ui.home.HomeComponent
import com.selrevan.sportsbook.choice.ui.home.HomeEvent
import com.selrevan.sportsbook.choice.ui.home.HomeScreen
import com.selrevan.sportsbook.choice.ui.search.SearchComponent
import com.selrevan.sportsbook.choice.ui.search.SearchEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
internal class HomeNavigationComponentImpl(
    componentContext: ComponentContext,
    private val onNavigateToLive: (destination: LiveNavigationDestination) -> Unit,
    private val onNavigateToPrematch: () -> Unit,
    private val onNavigateToDeeplink: (DeepLinks, String?, Boolean) -> Unit,
    private val onNavigateToStatistics: (matchId: Long, betradarId: Long) -> Unit,
    private val onNavigateToPrematchEvent: (eventId: Long) -> Unit,
    private val onNavigateToLiveEvent: (eventId: Long) -> Unit,
    private val onNavigateToOnboarding: () -> Unit,
) : HomeNavigationComponent, ComponentContext by componentContext {

    /**
     * Every push, pop and navigate in this class goes through this one navigator, and childStack
     * below reads its commands from it.
     */
    private val navigator = StackNavigation<HomeNavigationDestination>()

    /**
     * With serializer null the stack is not saved in state, so after recreation it starts again
     * from the single Home entry.
     */
    override val stack: Value<ChildStack<HomeNavigationDestination, HomeNavigationChild>> = childStack(
        source = navigator,
        serializer = null,
        initialStack = {
            listOf(HomeNavigationDestination.Home)
        },
        handleBackButton = true,
        childFactory = { destination, mapComponentContext ->
            when (destination) {
                is HomeNavigationDestination.Home -> HomeComponent(
                    componentContext = mapComponentContext,
                    output = { homeEvent -> onHomeEvent(homeEvent) },
                )
                is HomeNavigationDestination.Search -> SearchComponent(
                    componentContext = mapComponentContext,
                    output = { searchEvent -> onSearchEvent(searchEvent) },
                )
            }
        }
    )

    /**
     * The flags start as true and keep that value until the active child's flow emits.
     */
    private val privateShowBottomBar = MutableValue(true)
    override val showBottomBar: Value<Boolean> = privateShowBottomBar

    private val privateShowHeader = MutableValue(true)
    override val showHeader: Value<Boolean> = privateShowHeader

    private val privateShowBetslip = MutableValue(true)
    override val showBetslip: Value<Boolean> = privateShowBetslip

    /**
     * Holds the collectors for the current active child only, so the flags follow that child and
     * no other.
     */
    private var flagsJob: Job? = null

    init {
        componentCoroutineScope().launch {
            stack.subscribe { // the stack's changes: system back pops it without the navigator
                // Cancelling first stops the old child's collectors; without it, a popped Search
                // child could keep writing the flags after Home becomes active.
                flagsJob?.cancel()
                flagsJob = componentCoroutineScope().launch {
                    // Each flag is collected in its own child coroutine because collect suspends
                    // while the flow is live, so collecting the flags one after another would
                    // block the later ones.
                    launch {
                        // stack.active is read when this coroutine starts, which binds the
                        // collector to the child that is active at that stack change.
                        stack.active.instance.showBottomMenu().asFlow()
                            .collect { privateShowBottomBar.value = it }

                    }
                    launch {
                        stack.active.instance.showHeader().asFlow()
                            .collect { privateShowHeader.value = it }
                    }
                    launch {
                        stack.active.instance.showBetslip().asFlow()
                            .collect { privateShowBetslip.value = it }
                    }
                }
            }
        }
    }

    /**
     * Only NavigateToSearch changes this stack. Scroll-to-top, pinned toasts and match stream
     * events are accepted and ignored, and the rest go to the parent callbacks.
     */
    private fun onHomeEvent(event: HomeEvent) {
        when (event) {
            is HomeEvent.ScrollToTop -> Unit
            is HomeEvent.ShowAddPinnedToast,
            is HomeEvent.ShowRemovePinnedToast -> {
            }

            // The OpenStats branch below opens nothing for a match without a betradarId: for
            // example, id 42 with betradarId null drops the event.
            HomeEvent.ShowOnboardingModal -> onNavigateToOnboarding()
            is HomeEvent.OpenLiveMatchDetails -> onNavigateToLiveEvent(event.match.id)
            is HomeEvent.OpenPrematchDetails -> onNavigateToPrematchEvent(event.match.id)
            is HomeEvent.OpenStats -> event.match.betradarId?.let { betradarId ->
                onNavigateToStatistics(event.match.id, betradarId)
            }

            is HomeEvent.OpenMatchStream -> Unit
            is HomeEvent.NavigateToDeepLink -> onNavigateToDeeplink(
                event.deeplink,
                event.fallbackUrl,
                event.isLoggedIn
            )

            is HomeEvent.NavigateToLive -> onNavigateToLive(event.liveDestination)
            is HomeEvent.NavigateToPrematch -> onNavigateToPrematch()
            is HomeEvent.NavigateToSearch -> navigator.push(HomeNavigationDestination.Search)
        }
    }

    /**
     * NavigateBack is the only event that changes this stack. GoToLiveSection always targets a new
     * LiveDashboard destination rather than one carried by the event.
     */
    private fun onSearchEvent(event: SearchEvent) {
        when (event) {
            SearchEvent.NavigateBack -> navigateBack()
            is SearchEvent.ScrollToTop -> Unit
            is SearchEvent.GoToLiveSection -> onNavigateToLive(LiveNavigationDestination.LiveDashboard())
            is SearchEvent.GoToPrematchSection -> onNavigateToPrematch()
            is SearchEvent.OpenPreMatchDetail -> onNavigateToPrematchEvent(event.match.id)
            is SearchEvent.OpenLiveMatchDetail -> onNavigateToLiveEvent(event.match.id)
            is SearchEvent.OpenStatistics -> event.match.betradarId?.let { betradarId ->
                onNavigateToStatistics(event.match.id, betradarId)
            }

            is SearchEvent.ShowAddPinnedToast,
            is SearchEvent.ShowRemovePinnedToast,
            is SearchEvent.SearchHistoryItemRemoved -> {
            }

            is SearchEvent.OpenMatchDetail -> Unit
        }
    }

    override fun navigateBack() {
        // Removes the top entry, so from Search this returns to Home.
        navigator.pop()
    }

    override fun clearBackStack() {
        // An empty back stack means the root is the only entry, so a request to clear scrolls the
        // active screen to the top instead of navigating.
        if (stack.backStack.isEmpty()) {
            // If the active instance is not a HomeScreen, the cast yields null and nothing
            // happens.
            val screen = stack.active.instance as? HomeScreen
            screen?.actions?.onScrollToTop()
            // Returning here skips the navigate below, which would not change a one-entry stack;
            // otherwise take(1) turns [Home, Search] into [Home].
            return
        }

        // Keep only the root destination
        navigator.navigate(
            transformer = { it.take(1) },
            onComplete = { _, _ -> }
        )
    }
}
