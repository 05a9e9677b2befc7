/*
 * Hosts the live section's navigation as a Decompose child stack that starts with one destination
 * and builds a dashboard or match-detail child for each entry. Children report back through the
 * two private onEvent overloads: dashboard events push detail entries or open the sport selector,
 * and detail events pop, forward deep links through output or set the header color. A collector
 * started at construction clears the header color whenever the active child is not a
 * CustomColorHeaderComponent.
 */
package com.selrevan.app.ui.navigation.live

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.backStack
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.popTo
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.live.LiveDashboardContentDestination
import com.selrevan.app.integration.ui.navigation.live.LiveNavigationDestination
import com.selrevan.core.domain.extensions.asFlow
import com.selrevan.core.domain.extensions.componentCoroutineScope
import com.selrevan.sportsbook.choice.ui.CustomColorHeaderComponent
import com.selrevan.sportsbook.choice.ui.live.LiveScreen
import com.selrevan.sportsbook.choice.ui.live.dashboard.LiveDashboardComponent
import com.selrevan.sportsbook.choice.ui.live.dashboard.LiveDashboardEvent
import com.selrevan.sportsbook.choice.ui.live.dashboard.LiveDashboardScreen
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailArgs
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailComponent
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailEvent
import kotlinx.coroutines.launch

/**
 * liveDestination becomes the only initial entry; the three function parameters are the
 * component's only way to reach its parent.
 */
class LiveNavigationComponentImpl(
    componentContext: ComponentContext,
    liveDestination: LiveNavigationDestination =
        LiveNavigationDestination.LiveDashboard(LiveDashboardContentDestination.Default),
    private val setHeaderColor: (String?) -> Unit,
    private val openCalendarSportSelector: () -> Unit,
    private val output: (LiveNavigationEvent) -> Unit,
) : LiveNavigationComponent,
    ComponentContext by componentContext {
    /**
     * Every push, pop and popTo in this class goes through this navigator, and stack reflects the
     * result.
     */
    private val navigator = StackNavigation<LiveNavigationDestination>()

    /**
     * With serializer null the stack is not saved in state, so a recreated component starts again
     * from liveDestination. Each child gets output = ::onEvent, and the overload is picked by the
     * event type the child expects.
     */
    override val stack: Value<ChildStack<LiveNavigationDestination, LiveScreen>> =
        childStack(
            source = navigator,
            serializer = null,
            initialStack = { listOf(liveDestination) },
            handleBackButton = true,
            childFactory = { child, context ->
                when (child) {
                    is LiveNavigationDestination.LiveDashboard ->
                        LiveDashboardComponent(
                            componentContext = context,
                            startDestination = child.liveDashboardContentDestination,
                            output = ::onEvent,
                        )

                    is LiveNavigationDestination.LiveMatchDetail ->
                        LiveDetailComponent(
                            componentContext = context,
                            args = LiveDetailArgs(child.matchId),
                            output = ::onEvent,
                        )
                }
            },
        )

    /**
     * All three flags start true and are exposed read-only through the Value properties below.
     */
    private val privateShowBottomBar = MutableValue(true)
    private val privateShowHeader = MutableValue(true)
    private val privateShowBetslip = MutableValue(true)
    override val showBottomBar: Value<Boolean> = privateShowBottomBar
    override val showHeader: Value<Boolean> = privateShowHeader
    override val showBetslip: Value<Boolean> = privateShowBetslip

    init {
        componentCoroutineScope().launch {
            // Every stack update is checked, so a color set by a detail screen is reset to null
            // once an active child that is not a CustomColorHeaderComponent takes its place.
            stack.asFlow().collect { childStack ->
                val activeChild = childStack.active.instance
                if (activeChild !is CustomColorHeaderComponent) {
                    setHeaderColor(null)
                }
            }
        }
    }

    override fun navigateBack() {
        navigator.pop()
    }

    override fun clearBackStack() {
        // An empty back stack means the root is active: a repeat request then scrolls a
        // LiveDashboardScreen to the top and does nothing for other roots. Otherwise popTo(0)
        // drops every entry above the root.
        if (stack.backStack.isEmpty()) {
            (stack.active.instance as? LiveDashboardScreen)?.actions?.onScrollToTop()
        } else {
            navigator.popTo(index = 0)
        }
    }

    /**
     * NavigateToDetail pushes a detail entry for its matchId above the current one; scroll and
     * pinned-toast events are ignored here.
     */
    private fun onEvent(event: LiveDashboardEvent) {
        when (event) {
            is LiveDashboardEvent.NavigateToDetail -> navigator.push(LiveNavigationDestination.LiveMatchDetail(event.matchId))
            LiveDashboardEvent.ScrollToTop -> Unit
            LiveDashboardEvent.OpenCalendarSportSelector -> openCalendarSportSelector()
            LiveDashboardEvent.ShowAddPinnedToast,
            LiveDashboardEvent.ShowRemovePinnedToast -> Unit
        }
    }

    /**
     * PopBackStack reuses navigateBack, and OpenDeepLink is passed upward unchanged as
     * LiveNavigationEvent.DeepLink.
     */
    private fun onEvent(event: LiveDetailEvent) {
        when (event) {
            LiveDetailEvent.PopBackStack -> navigateBack()

            LiveDetailEvent.ScrollToTop -> Unit

            is LiveDetailEvent.OpenDeepLink -> {
                output(
                    LiveNavigationEvent.DeepLink(
                        deepLink = event.deepLink,
                        isLoggedIn = event.isLoggedIn,
                    ),
                )
            }

            is LiveDetailEvent.SetHeaderColor -> setHeaderColor(event.color)
            is LiveDetailEvent.OpenWebLink -> false
        }
    }
}
