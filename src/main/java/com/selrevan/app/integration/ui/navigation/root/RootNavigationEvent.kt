/*
 * Root navigation events, typed on RootNavigationState, for logging, opening a URL, checking
 * winnings and captcha verification.
 */
package com.selrevan.app.integration.ui.navigation.root

import com.selrevan.core.domain.tools.deeplink.DeepLinks
import com.selrevan.core.ui.architecture.Event

sealed class RootNavigationEvent : Event<RootNavigationState>() {
    data class LogFirebaseEvent(val firebaseDeeplink: DeepLinks.FirebaseEvent) : RootNavigationEvent()

    data class BrowseEvent(val url: String) : RootNavigationEvent()

    data object CheckLastWinnings : RootNavigationEvent()

    /**
     * Each callback defaults to a no-op, so callers pass only the listeners they need.
     */
    data class VerifyWithCaptchaEvent(
        val isUat: Boolean,
        val onSuccessListener: (String) -> Unit = {},
        val onFailureListener: (String) -> Unit = {},
        val onOpenListener: () -> Unit = {},
    ) : RootNavigationEvent()
}
