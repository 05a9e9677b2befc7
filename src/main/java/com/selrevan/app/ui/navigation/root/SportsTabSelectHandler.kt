/*
 * Selects the Sports tab with its default destination, moving an equal entry to the stack top if
 * one exists.
 */
package com.selrevan.app.ui.navigation.root

import com.arkivanov.decompose.router.stack.bringToFront
import com.selrevan.app.integration.ui.navigation.BottomNavigationDestination

internal class SportsTabSelectHandler(private val root: RootNavigationComponentImpl) : () -> Unit {
    override fun invoke() = root.bottomNavigator
        .bringToFront(BottomNavigationDestination.Sports())
}
