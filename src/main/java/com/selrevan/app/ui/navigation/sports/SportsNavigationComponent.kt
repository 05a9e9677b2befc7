/*
 * Declares the sports tab's navigation contract as a bottom-menu navigation component whose
 * destinations are SportsNavigationDestination values and whose children are PrematchScreen
 * instances. A stub implementation is also supplied; its values are created once and exposed only
 * as read-only Value, so nothing outside can change them.
 */
package com.selrevan.app.ui.navigation.sports

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.SportsNavigationDestination
import com.selrevan.app.ui.navigation.FakeScreenImpl
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent
import com.selrevan.sportsbook.choice.ui.prematch.PrematchScreen

interface SportsNavigationComponent : BottomMenuNavigationComponent<SportsNavigationDestination, PrematchScreen>

fun SportsNavigationComponentStub(): SportsNavigationComponent = object : SportsNavigationComponent {
    override val stack: Value<ChildStack<SportsNavigationDestination, PrematchScreen>> =
        MutableValue(ChildStack(SportsNavigationDestination.SportsList, FakeScreenImpl("Sports")))

    /**
     * All three visibility flags are fixed at true.
     */
    override val showBottomBar: Value<Boolean> = MutableValue(true)
    override val showHeader: Value<Boolean> = MutableValue(true)
    override val showBetslip: Value<Boolean> = MutableValue(true)
}
