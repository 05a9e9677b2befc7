/*
 * Holds everything the authentication screen renders: sheet step, biometric flags, typed PIN,
 * attempt count and three warning flags, replaced by copy on each change. INITIAL differs from the
 * view model's starting state by setting all three warnings true, and it is the stub's default.
 */
package com.selrevan.app.ui.authentication

import com.selrevan.core.ui.architecture.ViewState

data class AuthenticationViewState(
    val state: BiometricSheetState,
    val deviceSecure: Boolean,
    val biometryAllowed: Boolean,
    val inputText: String = "",
    val attemptCounter: Int = 0,
    val displayTooManyAttemptsWarning: Boolean = false,
    val displayOneMoreAttemptsWarning: Boolean = false,
    val displayWrongPinError: Boolean = false
) : ViewState {
    companion object {
        val INITIAL = AuthenticationViewState(
            state = BiometricSheetState.Activate,
            deviceSecure = false,
            biometryAllowed = true,
            inputText = "",
            attemptCounter = 0,
            displayOneMoreAttemptsWarning = true,
            displayTooManyAttemptsWarning = true,
            displayWrongPinError = true
        )
    }
}
