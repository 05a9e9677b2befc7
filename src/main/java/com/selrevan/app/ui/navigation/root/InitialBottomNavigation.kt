/*
 * Supplies the starting bottom navigation stack, which holds a single entry: the Home destination.
 */
package com.selrevan.app.ui.navigation.root

import com.selrevan.app.integration.ui.navigation.BottomNavigationDestination

object InitialBottomNavigation : () -> List<BottomNavigationDestination> {
    override fun invoke() = listOf(BottomNavigationDestination.Home)
}
