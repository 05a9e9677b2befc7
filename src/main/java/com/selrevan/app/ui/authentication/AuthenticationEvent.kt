/*
 * Defines the authentication screen's events, typed against AuthenticationViewState; in the view
 * model, LoggedOut's flag is true only after the PIN attempt limit.
 */
package com.selrevan.app.ui.authentication

import com.selrevan.core.ui.architecture.Event

sealed class AuthenticationEvent : Event<AuthenticationViewState>() {

    object OpenBiometricSheet : AuthenticationEvent()

    object CloseBiometricSheet : AuthenticationEvent()

    data class LoggedOut(val pinLimitReached: Boolean = false) : AuthenticationEvent()

    object ForgotPin : AuthenticationEvent()

    object Dismiss : AuthenticationEvent()
}
