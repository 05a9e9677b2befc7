/*
 * Carries a deep link together with the user's login state as a sports navigation event.
 */
package com.selrevan.app.ui.navigation.sports

import com.selrevan.core.domain.tools.deeplink.DeepLinks

sealed class SportsNavigationEvent {
    data class DeepLink(
        val deepLink: DeepLinks,
        val isLoggedIn: Boolean
    ) : SportsNavigationEvent()
}
