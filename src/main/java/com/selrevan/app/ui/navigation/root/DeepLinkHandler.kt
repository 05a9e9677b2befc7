package com.selrevan.app.ui.navigation.root

import com.selrevan.app.integration.ui.navigation.root.RootNavigationEvent
import com.selrevan.core.domain.tools.deeplink.DeepLinks

/**
 * Tries in-app handling first; BrowseEvent is emitted only when that fails and browseUrl is
 * non-null.
 */
internal class DeepLinkHandler(private val root: RootNavigationComponentImpl) :
    (DeepLinks, String?, Boolean) -> Unit {
    // Falls back to browsing the URL when the deep link is not handled in-app.
    override fun invoke(deepLink: DeepLinks, browseUrl: String?, loggedIn: Boolean) =
        root.takeUnless { root.handleDeepLink(deepLink, loggedIn) }
            ?.let { browseUrl?.let { url -> root.output.invoke(RootNavigationEvent.BrowseEvent(url)) } }
            .let {}
}
