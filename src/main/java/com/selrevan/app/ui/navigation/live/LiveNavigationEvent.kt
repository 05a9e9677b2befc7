/*
 * Pairs a deep link with the user's logged-in flag as one navigation event.
 */
package com.selrevan.app.ui.navigation.live

import com.selrevan.core.domain.tools.deeplink.DeepLinks

sealed class LiveNavigationEvent {
    data class DeepLink(
        val deepLink: DeepLinks,
        val isLoggedIn: Boolean
    ) : LiveNavigationEvent()
}
