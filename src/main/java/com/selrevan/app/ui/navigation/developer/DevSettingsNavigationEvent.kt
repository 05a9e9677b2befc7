/*
 * Events the developer settings screen emits: open a deep link, carrying login state, or dismiss
 * the screen.
 */
package com.selrevan.app.ui.navigation.developer

import com.selrevan.core.domain.tools.deeplink.DeepLinks

sealed interface DevSettingsNavigationEvent {

    data class DeepLink(
        val deepLink: DeepLinks,
        val isLoggedIn: Boolean
    ) : DevSettingsNavigationEvent

    data object Dismiss : DevSettingsNavigationEvent
}
