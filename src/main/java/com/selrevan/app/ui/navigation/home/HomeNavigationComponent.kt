/*
 * Declares the home tab's navigation contract as a bottom-menu navigation component over home
 * destinations and children, and gives a fixed stub. The stub wraps each value in a MutableValue
 * but exposes it only as a read-only Value, so nothing here can change it afterwards.
 */
package com.selrevan.app.ui.navigation.home

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.home.HomeNavigationChild
import com.selrevan.app.integration.ui.navigation.home.HomeNavigationDestination
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent
import com.selrevan.sportsbook.choice.ui.home.HomeComponentStub

interface HomeNavigationComponent : BottomMenuNavigationComponent<HomeNavigationDestination, HomeNavigationChild>

fun HomeNavigationComponentStub(): HomeNavigationComponent = object : HomeNavigationComponent {
    /**
     * The stack holds just one Home entry backed by HomeComponentStub, with an empty back stack,
     * and nothing here pushes to it.
     */
    override val stack: Value<ChildStack<HomeNavigationDestination, HomeNavigationChild>> = MutableValue(
        initialValue = ChildStack(
            configuration = HomeNavigationDestination.Home,
            instance = HomeComponentStub()
        )
    )
    /**
     * The bottom bar, header and betslip flags are all fixed at true for this stub.
     */
    override val showBottomBar: Value<Boolean> = MutableValue(true)
    override val showHeader: Value<Boolean> = MutableValue(true)
    override val showBetslip: Value<Boolean> = MutableValue(true)
}
