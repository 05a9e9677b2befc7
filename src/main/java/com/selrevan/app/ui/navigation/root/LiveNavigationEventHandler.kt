/*
 * Handles live navigation events by acting only on deep links, which go to the root's
 * handleDeepLink with the login flag.
 */
package com.selrevan.app.ui.navigation.root

import com.selrevan.app.ui.navigation.live.LiveNavigationEvent

internal class LiveNavigationEventHandler(private val root: RootNavigationComponentImpl) :
    (LiveNavigationEvent) -> Unit {
    override fun invoke(navEvent: LiveNavigationEvent) = with(root) {
        navEvent.takeIf { it is LiveNavigationEvent.DeepLink }?.let {
            it as LiveNavigationEvent.DeepLink
            handleDeepLink(it.deepLink, it.isLoggedIn)
        }
        // Makes invoke return Unit whether or not the event matched.
        Unit
    }
}
