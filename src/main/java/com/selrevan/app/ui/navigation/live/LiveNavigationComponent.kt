/*
 * Declares the live tab's navigation contract, a bottom-menu navigation component whose children
 * are LiveScreen instances, and gives a fixed stub. The stub keeps a one-entry stack and constant
 * visibility flags, so it never changes.
 */
package com.selrevan.app.ui.navigation.live

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.live.LiveNavigationDestination
import com.selrevan.app.ui.navigation.FakeScreenImpl
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent
import com.selrevan.sportsbook.choice.ui.live.LiveScreen

interface LiveNavigationComponent : BottomMenuNavigationComponent<LiveNavigationDestination, LiveScreen>

/**
 * The suppression covers the factory's constructor-like capitalised name, which lint naming rules
 * would otherwise flag.
 */
@Suppress("FunctionNaming")
fun LiveNavigationComponentStub(): LiveNavigationComponent =
    object : LiveNavigationComponent {
        /**
         * There is a single LiveDashboard entry whose screen is FakeScreenImpl labelled "Live",
         * used here as the LiveScreen instance.
         */
        override val stack: Value<ChildStack<LiveNavigationDestination, LiveScreen>> =
            MutableValue(
                ChildStack(
                    configuration = LiveNavigationDestination.LiveDashboard(),
                    instance = FakeScreenImpl("Live"),
                ),
            )

        /**
         * Like the home stub, all three visibility flags start true and stay true.
         */
        override val showBottomBar: Value<Boolean> = MutableValue(true)
        override val showHeader: Value<Boolean> = MutableValue(true)
        override val showBetslip: Value<Boolean> = MutableValue(true)
    }
