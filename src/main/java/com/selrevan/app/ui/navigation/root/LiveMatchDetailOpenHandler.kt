/*
 * Opens the live match detail for a given match id on the bottom navigation stack.
 */
package com.selrevan.app.ui.navigation.root

import com.arkivanov.decompose.router.stack.bringToFront
import com.selrevan.app.integration.ui.navigation.BottomNavigationDestination
import com.selrevan.app.integration.ui.navigation.live.LiveNavigationDestination

internal class LiveMatchDetailOpenHandler(private val root: RootNavigationComponentImpl) :
    (Long) -> Unit {
    /**
     * bringToFront moves an equal existing entry to the top rather than adding a second copy.
     */
    override fun invoke(matchId: Long) = root.bottomNavigator
        .bringToFront(BottomNavigationDestination.Live(LiveNavigationDestination.LiveMatchDetail(matchId)))
}
