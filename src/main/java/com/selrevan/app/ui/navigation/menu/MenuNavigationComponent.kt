/*
 * Declares the menu's bottom-menu navigation contract and a stub that satisfies it with fixed
 * values: the menu dashboard is the only screen, and the bottom bar, header and betslip are all
 * shown.
 */
package com.selrevan.app.ui.navigation.menu

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.MenuNavigationDestination
import com.selrevan.app.integration.ui.navigation.menu.MenuNavigationChild
import com.selrevan.app.ui.menu.dashboard.MenuDashboardComponentStub
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent

interface MenuNavigationComponent : BottomMenuNavigationComponent<MenuNavigationDestination, MenuNavigationChild>

/**
 * Each call builds a new object with its own MutableValue instances, so separate stubs share no
 * state.
 */
fun MenuNavigationComponentStub(): MenuNavigationComponent {
    return object : MenuNavigationComponent {
        /**
         * This ChildStack holds only the dashboard as its active child, with an empty back stack.
         */
        override val stack: Value<ChildStack<MenuNavigationDestination, MenuNavigationChild>> =
            MutableValue(
                ChildStack(
                    MenuNavigationDestination.MenuDashboard,
                    MenuDashboardComponentStub()
                )
            )
        override val showBottomBar: Value<Boolean> = MutableValue(true)
        override val showHeader: Value<Boolean> = MutableValue(true)
        override val showBetslip: Value<Boolean> = MutableValue(true)


    }
}
