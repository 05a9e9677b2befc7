/*
 * Runs the PIN and biometric unlock screen. Digits collect in inputText, and a full PIN goes to a
 * validation use case. On success the stored attempt counter is reset and Dismiss is sent. A wrong
 * PIN increments the stored counter: a true result logs the user out with pinLimitReached set, and
 * otherwise the local count and warning flags change. On creation it restores the counter and
 * loads settings, which may start the biometric prompt at once. Biometric success ends the same
 * way as a valid PIN, and a lockout disables biometry.
 */
package com.selrevan.app.ui.authentication

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.integration.domain.usecase.GetPinAttemptCounterUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.IncreasePinAttemptCounterUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.LogoutUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.SetPinAttemptCounterUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ValidateNewPinUseCase
import com.selrevan.app.integration.domain.usecase.GetSettingsUseCase
import com.selrevan.app.integration.domain.usecase.UpdateUseFingerPrintUseCase
import com.selrevan.core.domain.firebase.LoginAnalytics
import com.selrevan.core.domain.tools.AuthListener
import com.selrevan.core.domain.tools.BiometricAuthenticator
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.core.ui.architecture.SharedViewModel

const val PIN_LENGTH = 4

class AuthenticationViewModel(
    private val biometricAuthenticator: BiometricAuthenticator,
    private val validateNewPinUseCase: ValidateNewPinUseCase,
    private val increasePinAttemptCounterUseCase: IncreasePinAttemptCounterUseCase,
    private val getPinAttemptCounterUseCase: GetPinAttemptCounterUseCase,
    private val setPinAttemptCounterUseCase: SetPinAttemptCounterUseCase,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val updateUseFingerPrintUseCase: UpdateUseFingerPrintUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val hapticTool: HapticTool,
    private val loginAnalytics: LoginAnalytics
) : SharedViewModel<AuthenticationViewState, AuthenticationEvent>(),
    AuthenticationScreen.Actions {
    /**
     * Biometric prompting waits until loadSettings reports a secure device with fingerprint
     * enabled; biometryAllowed stays true until a lockout.
     */
    override val viewState = MutableValue(
        AuthenticationViewState(
            state = BiometricSheetState.Activate,
            deviceSecure = false,
            biometryAllowed = true
        )
    )

    init {
        loginAnalytics.logSectionVisit(LoginAnalytics.SECTION.PIN)
        loadSettings()
        // Restores the stored wrong-PIN count, for example 2 shows the one-more-attempt warning
        // plus the error, 1 only the error, 0 neither.
        execute(getPinAttemptCounterUseCase) {
            onSuccess { counter ->
                Logger.d("[COUNTER] PIN attempt counter recovered: $counter")
                viewState.value = viewState.value.copy(
                    attemptCounter = counter,
                    displayOneMoreAttemptsWarning = counter == 2,
                    displayWrongPinError = counter != 0
                )
            }
        }
    }

    override fun onNumKeyPressed(key: Char) {
        // The haptic fires on every press, including one that is ignored because four digits are
        // already entered.
        hapticTool.performHaptic(HapticTool.Companion.PinKey)

        // A new digit hides the wrong-PIN error; with 123 entered, pressing 4 gives 1234, which
        // the following check submits at once.
        if (viewState.value.inputText.length < 4) {
            viewState.value = viewState.value.copy(
                inputText = viewState.value.inputText + key,
                displayWrongPinError = false
            )
        } else return

        // A complete 4-digit PIN is submitted automatically
        if (viewState.value.inputText.length == 4) {
            onSubmitClicked()
        }
    }

    /**
     * Confirm moves the sheet through its steps: on a secure device Activate stores fingerprint
     * use as true and prompts, and otherwise moves to TurnOn. TurnOn opens the system biometric
     * settings and returns to Activate, so the next confirm checks the device again. Info only
     * closes the sheet.
     */
    override fun onBottomSheetConfirm() {
        if (viewState.value.state == BiometricSheetState.Activate) {
            if (biometricAuthenticator.isDeviceSecure()) {
                execute(updateUseFingerPrintUseCase, true) {}
                invokeAuthentication()
            } else viewState.value = viewState.value.copy(state = BiometricSheetState.TurnOn)
        } else if (viewState.value.state == BiometricSheetState.TurnOn) {
            biometricAuthenticator.openBiometricSettings()
            viewState.value = viewState.value.copy(state = BiometricSheetState.Activate)
        } else if (viewState.value.state == BiometricSheetState.Info) {
            sendEvent(AuthenticationEvent.CloseBiometricSheet)
        }
    }

    override fun onBackspaceClick() {
        hapticTool.performHaptic(HapticTool.Companion.PinKey)

        if (viewState.value.inputText.isNotEmpty())
            viewState.value = viewState.value.copy(
                inputText = viewState.value.inputText.dropLast(1)
            )
    }

    override fun onBiometryClick() {
        hapticTool.performHaptic(HapticTool.Companion.PinKey)
        invokeAuthentication()
    }

    /**
     * After a dismiss the sheet shows Info, whose confirm just closes it.
     */
    override fun onBottomSheetDismiss() {
        viewState.value = viewState.value.copy(state = BiometricSheetState.Info)
    }

    override fun onSubmitClicked() {
        // The current input is validated as it stands, so a submit with fewer than four digits
        // still reaches the use case.
        execute(validateNewPinUseCase, viewState.value.inputText) {
            onSuccess { isValidPin ->
                val method = LoginAnalytics.METHOD.PIN
                if (isValidPin) {
                    Logger.d("[COUNTER] PIN is valid")
                    loginAnalytics.loginAttempt(method, true)
                    finishSetup()
                } else {
                    Logger.d("[COUNTER] PIN is invalid")
                    loginAnalytics.loginAttempt(method, false)
                    // A true result logs out with pinLimitReached set; otherwise the local count
                    // goes up by one, for example 1 becomes 2, the input clears and the
                    // one-more-attempt warning appears.
                    execute(increasePinAttemptCounterUseCase) {
                        onSuccess {
                            if (it) {
                                Logger.d("[COUNTER] Logout due to invalid PIN")
                                logout(pinLimitReached = true)
                            } else {
                                Logger.d("[COUNTER] Invalid PIN counter increased to : ${viewState.value.attemptCounter + 1}")
                                viewState.value = viewState.value.copy(
                                    attemptCounter = viewState.value.attemptCounter + 1,
                                    inputText = "",
                                    displayTooManyAttemptsWarning = false,
                                    displayOneMoreAttemptsWarning = viewState.value.attemptCounter + 1 == 2,
                                    displayWrongPinError = true
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun invokeAuthentication() {
        loginAnalytics.logSectionVisit(LoginAnalytics.SECTION.FINGERPRINT)
        // Success records the switch from PIN to fingerprint and finishes like a valid PIN; cancel
        // changes nothing; failure only records a failed attempt.
        biometricAuthenticator.authenticate(object : AuthListener {
            val method = LoginAnalytics.METHOD.FINGERPRINT
            override fun onSuccess() {
                Logger.i("Authentication successful")
                loginAnalytics.switchLoginMethod(
                    LoginAnalytics.METHOD.PIN,
                    LoginAnalytics.METHOD.FINGERPRINT
                )
                loginAnalytics.loginAttempt(method, true)
                finishSetup()
            }

            override fun onCanceled() {
                Logger.i("Authentication canceled")
            }

            override fun onFailure(errorMessage: String) {
                Logger.w("Authentication error: $errorMessage")
                loginAnalytics.loginAttempt(method, false)
            }

            override fun onLockout(errorMessage: String) {
                Logger.w("Authentication error: $errorMessage")
                loginAnalytics.loginAttempt(method, false)
                // Lockout turns biometry off for this screen, clears any typed digits and shows
                // the too-many-attempts warning.
                viewState.value = viewState.value.copy(
                    biometryAllowed = false,
                    inputText = "",
                    displayTooManyAttemptsWarning = true
                )
            }
        })
    }

    /**
     * Forgot PIN and close both log out with pinLimitReached left false.
     */
    override fun onForgotPin() {
        logout()
    }

    override fun onClose() {
        logout()
    }

    private fun loadSettings() {
        // A null result leaves the state unchanged; deviceSecure receives device security combined
        // with the user's fingerprint setting, and when both hold the prompt opens immediately.
        execute(getSettingsUseCase) {
            onSuccess { settings ->
                settings?.let {
                    val useFingerprint = biometricAuthenticator.isDeviceSecure() && it.useFingerPrint
                    viewState.value = viewState.value.copy(deviceSecure = useFingerprint)
                    if (useFingerprint) invokeAuthentication()
                }
            }
        }
    }

    /**
     * Resets the stored counter to zero without waiting for the result, then asks the host to
     * dismiss the screen.
     */
    private fun finishSetup() {
        execute(setPinAttemptCounterUseCase, 0) {}
        sendEvent(AuthenticationEvent.Dismiss)
    }

    private fun logout(pinLimitReached: Boolean = false) {
        // LoggedOut is sent only from the success branch, after analytics records the logout.
        execute(logoutUseCase) {
            onSuccess {
                loginAnalytics.logout()
                sendEvent(AuthenticationEvent.LoggedOut(pinLimitReached = pinLimitReached))
            }
        }
    }
}
