/*
 * Opens statistics for a sport and competition id pair under the Sports tab, bringing that
 * destination to the top of the bottom navigation stack or pushing it if absent.
 */
package com.selrevan.app.ui.navigation.root

import com.arkivanov.decompose.router.stack.bringToFront
import com.selrevan.app.integration.ui.navigation.BottomNavigationDestination
import com.selrevan.app.integration.ui.navigation.SportsNavigationDestination

internal class SportsStatisticsOpenHandler(private val root: RootNavigationComponentImpl) :
    (Long, Long) -> Unit {
    override fun invoke(sportId: Long, competitionId: Long) = root.bottomNavigator
        .bringToFront(BottomNavigationDestination.Sports(SportsNavigationDestination.Statistics(sportId, competitionId)))
}
