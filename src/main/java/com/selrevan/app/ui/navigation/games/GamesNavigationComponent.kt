/*
 * Defines the games tab navigation contract on top of the bottom menu navigation component and
 * provides a fixed stub implementation.
 */
package com.selrevan.app.ui.navigation.games

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.games.GamesNavigationChild
import com.selrevan.app.integration.ui.navigation.games.GamesNavigationDestination
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent
import com.selrevan.sportsbook.choice.ui.games.GamesComponentStub

interface GamesNavigationComponent :
    BottomMenuNavigationComponent<GamesNavigationDestination, GamesNavigationChild>

/**
 * Each call builds a new anonymous object. Its values are exposed as read-only Value, so callers
 * cannot push new state.
 */
fun GamesNavigationComponentStub(): GamesNavigationComponent = object : GamesNavigationComponent {
    /**
     * Single-entry stack holding the games dashboard destination with a stub games component and
     * no back stack.
     */
    override val stack: Value<ChildStack<GamesNavigationDestination, GamesNavigationChild>> = MutableValue(
        initialValue = ChildStack(
            configuration = GamesNavigationDestination.GamesDashboard,
            instance = GamesComponentStub()
        )
    )
    /**
     * All three visibility flags are true.
     */
    override val showBottomBar: Value<Boolean> = MutableValue(true)
    override val showHeader: Value<Boolean> = MutableValue(true)
    override val showBetslip: Value<Boolean> = MutableValue(true)
}
