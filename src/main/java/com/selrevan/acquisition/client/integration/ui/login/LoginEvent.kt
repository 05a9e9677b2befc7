/*
 * Defines the events a login component sends outward, each typed against LoginViewState through
 * the Event base class.
 */
package com.selrevan.acquisition.client.integration.ui.login

import com.selrevan.core.domain.tools.deeplink.DeepLinks
import com.selrevan.core.ui.architecture.Event

sealed class LoginEvent: Event<LoginViewState>() {

        /**
         * deepLink is nullable, so a successful login may carry no link.
         */
        data class OnSuccessfulLoginEvent(val deepLink: DeepLinks?): LoginEvent()

        object OnCloseEvent: LoginEvent()

        object ToForgottenPasswordEvent : LoginEvent()

        /**
         * Each listener defaults to a no-op, so a sender can supply only the callbacks it needs.
         */
        data class VerifyWithCaptchaEvent(
            val isUat: Boolean,
            val onSuccessListener: (String) -> Unit = {},
            val onFailureListener: (String) -> Unit = {},
            val onOpenListener: () -> Unit = {}
        ) : LoginEvent()

        object OnRegisterEvent : LoginEvent()

        data class PrefillEmailEvent(val email: String): LoginEvent()

    }
