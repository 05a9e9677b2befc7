/*
 * Hosts the games section as a stack of child screens, building each child from its destination
 * and pushing new destinations when the dashboard raises events. A coroutine started at
 * construction follows whichever child is active and copies its bottom-bar, header and betslip
 * visibility into this component's own observable values. This lets a parent react to those flags
 * without knowing which child is on top. Back pops one screen. Clearing returns to the root, or,
 * when already at the root, asks the games screen to scroll to the top.
 */
package com.selrevan.app.ui.navigation.games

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
import com.selrevan.app.integration.ui.navigation.games.GamesNavigationChild
import com.selrevan.app.integration.ui.navigation.games.GamesNavigationDestination
import com.selrevan.core.domain.extensions.asFlow
import com.selrevan.core.domain.extensions.componentCoroutineScope
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesComponent
import com.selrevan.sportsbook.choice.ui.games.GamesComponent
import com.selrevan.sportsbook.choice.ui.games.GamesEvent
import com.selrevan.sportsbook.choice.ui.games.GamesScreen
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportComponent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * initDestination becomes the only entry of the initial stack, so it is also the root that
 * clearBackStack returns to.
 */
class GamesNavigationComponentImpl(
    componentContext: ComponentContext,
    initDestination: GamesNavigationDestination = GamesNavigationDestination.GamesDashboard,
) : GamesNavigationComponent, ComponentContext by componentContext {

    /**
     * All stack changes in this class go through this navigator, and childStack applies each push
     * or pop to the observable stack.
     */
    private val navigator = StackNavigation<GamesNavigationDestination>()

    /**
     * With no serializer, the stack is not saved, so a recreated component starts again from
     * initDestination alone.
     */
    override val stack: Value<ChildStack<GamesNavigationDestination, GamesNavigationChild>> =
        childStack(
            source = navigator,
            serializer = null,
            initialStack = { listOf(initDestination) },
            handleBackButton = true,
            childFactory = { destination: GamesNavigationDestination,
                             childContext: ComponentContext,
                             ->
                when (destination) {
                    // Only the dashboard receives onGamesEvent, so its events are the only source
                    // of pushes here.
                    GamesNavigationDestination.GamesDashboard ->
                        GamesComponent(childContext, ::onGamesEvent)

                    GamesNavigationDestination.BetGames ->
                        BetGamesComponent(true, childContext) {}

                    GamesNavigationDestination.Twain -> TODO()

                    GamesNavigationDestination.VirtualSports ->
                        VirtualSportComponent(childContext) {}
                } as GamesNavigationChild
            },
        )

    /**
     * These flags start as true, so the header, bars and betslip stay visible until the active
     * child's first values arrive.
     */
    private val privateShowBottomBar = MutableValue(true)
    override val showBottomBar: Value<Boolean> = privateShowBottomBar

    private val privateShowHeader = MutableValue(true)
    override val showHeader: Value<Boolean> = privateShowHeader

    private val privateShowBetslip = MutableValue(true)
    override val showBetslip: Value<Boolean> = privateShowBetslip

    init {
        // Mirror the visibility flags of the active child into this component
        componentCoroutineScope().launch {
            // collectLatest cancels the previous coroutineScope when a new stack is emitted, so a
            // child that has been replaced stops updating the flags. The three launches then run
            // concurrently for the new active child.
            stack.asFlow().collectLatest { currentStack ->
                coroutineScope {
                    launch {
                        currentStack.active.instance.showBottomMenu().asFlow().collect {
                            privateShowBottomBar.value = it
                        }
                    }
                    launch {
                        currentStack.active.instance.showHeader().asFlow().collect {
                            privateShowHeader.value = it
                        }
                    }
                    launch {
                        currentStack.active.instance.showBetslip().asFlow().collect {
                            privateShowBetslip.value = it
                        }
                    }
                }
            }
        }
    }

    /**
     * ScrollToTop is ignored here, and scrolling is triggered only from clearBackStack.
     */
    private fun onGamesEvent(event: GamesEvent) {
        when (event) {
            GamesEvent.BetGames ->
                navigator.push(
                    GamesNavigationDestination.BetGames,
                )

            GamesEvent.VirtualSports ->
                navigator.push(
                    GamesNavigationDestination.VirtualSports,
                )

            GamesEvent.Twain ->
                navigator.push(
                    GamesNavigationDestination.Twain,
                )

            GamesEvent.ScrollToTop -> {
            }
        }
    }

    override fun navigateBack() {
        navigator.pop()
    }

    override fun clearBackStack() {
        if (stack.backStack.isEmpty()) {
            // Already at the root: scroll the games screen back to the top instead
            val actions = (stack.active.instance as? GamesScreen)?.actions
            actions?.onScrollToTop()
        } else {
            // popTo(0) keeps the root and drops everything above it, so a stack of
            // [GamesDashboard, BetGames, VirtualSports] becomes [GamesDashboard].
            navigator.popTo(index = 0)
        }
    }
}
