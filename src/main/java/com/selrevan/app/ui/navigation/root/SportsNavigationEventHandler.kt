/*
 * Handles sports navigation events by acting only on deep links, which go to handleDeepLink with
 * the login flag. Other events are ignored, and invoke returns Unit.
 */
package com.selrevan.app.ui.navigation.root

import com.selrevan.app.ui.navigation.sports.SportsNavigationEvent

internal class SportsNavigationEventHandler(private val root: RootNavigationComponentImpl) :
    (SportsNavigationEvent) -> Unit {
    override fun invoke(sportsNavEvent: SportsNavigationEvent) = with(root) {
        sportsNavEvent.takeIf { it is SportsNavigationEvent.DeepLink }?.let {
            it as SportsNavigationEvent.DeepLink
            handleDeepLink(it.deepLink, it.isLoggedIn)
        }
        Unit
    }
}
