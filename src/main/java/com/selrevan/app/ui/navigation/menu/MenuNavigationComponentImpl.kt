/*
 * Runs a Decompose stack of menu screens that starts on the dashboard, builds each screen from its
 * destination and pops on back. Whenever the active child changes, it follows that child's bottom
 * bar, header and betslip flags and copies them into its own read-only values, so a parent can
 * read one set of flags for whichever screen is on top.
 */
package com.selrevan.app.ui.navigation.menu

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.MenuNavigationDestination
import com.selrevan.app.integration.ui.navigation.menu.MenuNavigationChild
import com.selrevan.app.ui.menu.dashboard.MenuDashboardComponentImpl
import com.selrevan.app.ui.menu.detail.MenuDetailScreenImpl
import com.selrevan.core.domain.extensions.asFlow
import com.selrevan.core.domain.extensions.componentCoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MenuNavigationComponentImpl(componentContext: ComponentContext) : MenuNavigationComponent,
    ComponentContext by componentContext {

    /**
     * Both children receive this same navigator, so they push and pop on this stack.
     */
    private val navigator = StackNavigation<MenuNavigationDestination>()

    override val stack: Value<ChildStack<MenuNavigationDestination, MenuNavigationChild>> =
        childStack(
            source = navigator,
            serializer = null,
            initialStack = { listOf(MenuNavigationDestination.MenuDashboard) },
            handleBackButton = true,
        ) { destination, componentContext ->
            when (destination) {
                MenuNavigationDestination.MenuDashboard -> MenuDashboardComponentImpl(
                    componentContext,
                    navigator,
                )

                is MenuNavigationDestination.MenuDetail -> MenuDetailScreenImpl(
                    destination.argument,
                    navigator
                )
            }
        }

    /**
     * Starts true, so the bars show until the first child emits a value.
     */
    private val privateShowBottomBar: MutableValue<Boolean> = MutableValue(true)
    override val showBottomBar: Value<Boolean> = privateShowBottomBar

    private val privateShowHeader = MutableValue(true)
    override val showHeader: Value<Boolean> = privateShowHeader

    private val privateShowBetslip = MutableValue(true)
    override val showBetslip: Value<Boolean> = privateShowBetslip

    init {
        componentCoroutineScope().launch {
            // collectLatest cancels the previous child's collectors when the stack changes, so a
            // screen that is no longer on top cannot overwrite the flags.
            stack.asFlow().collectLatest { stack ->
                val child = stack.active.instance

                // This suspends until all three collectors end, so each stack change cancels them
                // as a group.
                coroutineScope {
                    launch {
                        child.showBottomMenu().asFlow().collect {
                            privateShowBottomBar.value = it
                        }
                    }

                    launch {
                        child.showHeader().asFlow().collect {
                            privateShowHeader.value = it
                        }
                    }

                    launch {
                        child.showBetslip().asFlow().collect {
                            privateShowBetslip.value = it

                        }
                    }
                }
            }

        }
    }

    override fun navigateBack() {
        // Pop leaves the root entry in place, so on the dashboard this does nothing.
        navigator.pop()
    }

}
