/*
 * Switches to the Live tab showing the given live destination. bringToFront moves an equal entry
 * already in the bottom stack to the top, and otherwise pushes it.
 */
package com.selrevan.app.ui.navigation.root

import com.arkivanov.decompose.router.stack.bringToFront
import com.selrevan.app.integration.ui.navigation.BottomNavigationDestination
import com.selrevan.app.integration.ui.navigation.live.LiveNavigationDestination

internal class LiveTabSelectHandler(private val root: RootNavigationComponentImpl) :
    (LiveNavigationDestination) -> Unit {
    override fun invoke(liveDestination: LiveNavigationDestination) = root.bottomNavigator
        .bringToFront(BottomNavigationDestination.Live(liveDestination))
}
