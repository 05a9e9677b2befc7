/*
 * Shows a sports event's detail by bringing a Sports tab destination that wraps EventDetail for
 * that id to the top of the bottom navigation stack, reusing an equal entry if present.
 */
package com.selrevan.app.ui.navigation.root

import com.arkivanov.decompose.router.stack.bringToFront
import com.selrevan.app.integration.ui.navigation.BottomNavigationDestination
import com.selrevan.app.integration.ui.navigation.SportsNavigationDestination

internal class SportsEventDetailOpenHandler(private val root: RootNavigationComponentImpl) :
    (Long) -> Unit {
    override fun invoke(eventId: Long) = root.bottomNavigator.bringToFront(
        BottomNavigationDestination.Sports(
            SportsNavigationDestination.EventDetail(
                eventId
            )
        )
    )
}
