/*
 * Builds a MenuDashboardScreen with fixed behaviour: the given view state never changes, the
 * actions keep the interface's empty defaults, and the event flow completes without emitting
 * anything.
 */
package com.selrevan.app.ui.menu.dashboard

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

fun MenuDashboardComponentStub(
    viewState: MenuDashboardViewState = MenuDashboardViewState.INITIAL
): MenuDashboardScreen {
    val initialState = viewState
    return object : MenuDashboardScreen {
        override val actions = object : MenuDashboardScreen.Actions {}
        override val viewState: Value<MenuDashboardViewState> = MutableValue(initialState)
        override val events: Flow<MenuDashboardEvents> = emptyFlow<MenuDashboardEvents>()
    }
}
