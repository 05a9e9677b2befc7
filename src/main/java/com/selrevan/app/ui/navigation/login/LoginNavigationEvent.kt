/*
 * Defines the closed set of navigation events the login flow can emit, so a `when` handler can
 * cover every case exhaustively.
 */
package com.selrevan.app.ui.navigation.login

import com.selrevan.core.domain.tools.deeplink.DeepLinks

sealed interface LoginNavigationEvent {
    data object OnRegisterEvent : LoginNavigationEvent
    data object Dismiss : LoginNavigationEvent
    data class OnSuccessfulLoginEvent(val deepLink: DeepLinks?) : LoginNavigationEvent

    /**
     * Each captcha callback defaults to a no-op, so a caller supplies only the ones it needs.
     */
    data class VerifyWithCaptchaEvent(
        val isUat: Boolean,
        val onSuccessListener: (token: String) -> Unit = {},
        val onFailureListener: (missingPlayServicesMessage: String) -> Unit = {},
        val onOpenListener: () -> Unit = {}
    ) : LoginNavigationEvent

}
