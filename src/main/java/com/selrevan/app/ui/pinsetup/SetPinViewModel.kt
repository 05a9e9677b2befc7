/*
 * Runs a two-step PIN creation screen, where digits fill a first PIN and then a confirmation PIN,
 * each capped at four characters. On submit, matching entries are saved through the PIN update use
 * case, and the switch from password to PIN is logged. The screen then gets either a
 * biometric-sheet event or a dismiss event carrying the deep link. The fingerprint setting, loaded
 * once at construction, decides whether the sheet is offered. Confirming the sheet moves through
 * its Activate, TurnOn and Info states, and closing the screen logs the user out.
 */
package com.selrevan.app.ui.pinsetup

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.integration.domain.usecase.LogoutUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.UpdatePinUseCase
import com.selrevan.app.integration.domain.usecase.GetSettingsUseCase
import com.selrevan.app.integration.domain.usecase.UpdateUseFingerPrintUseCase
import com.selrevan.app.ui.authentication.BiometricSheetState
import com.selrevan.core.domain.firebase.LoginAnalytics
import com.selrevan.core.domain.tools.BiometricAuthenticator
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.core.ui.architecture.SharedViewModel

class SetPinViewModel(
    private val args: SetPinArgs,
    internal val biometricAuthenticator: BiometricAuthenticator,
    private val setPinUseCase: UpdatePinUseCase,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val updateUseFingerPrintUseCase: UpdateUseFingerPrintUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val hapticTool: HapticTool,
    internal val loginAnalytics: LoginAnalytics
) : SharedViewModel<SetPinViewState, SetPinEvent>(), SetPinScreen.Actions {
    /**
     * Starts in the Activate sheet state with fingerprint off until loadSettings replaces the flag
     * with the stored value.
     */
    override val viewState =
        MutableValue<SetPinViewState>(
            SetPinViewState(
                state = BiometricSheetState.Activate,
                fingerAuthPrintEnabled = false
            )
        )

    init {
        loadSettings()
    }

    /**
     * Only forwards to the base class; the digits themselves are collected through
     * onNumKeyPressed.
     */
    override fun onPinChanged(pin: String) {
        super.onPinChanged(pin)
    }


    override fun onNumKeyPressed(key: Char) {
        hapticTool.performHaptic(HapticTool.Companion.PinKey)
        // Fills the first PIN before the confirmation, e.g. with "1234" and "12", pressing 5 gives
        // "125"; once both hold four digits further keys change nothing, though the haptic still
        // fires.
        if (viewState.value.originalPin.length < 4) {
            viewState.value = viewState.value.copy(
                originalPin = viewState.value.originalPin + key,
                displayOriginalPinError = false,
                displayValidationPinError = false,
                displayPinMismatchError = false
            )
        } else if (viewState.value.validationPin.length < 4) {
            viewState.value =
                viewState.value.copy(
                    validationPin = viewState.value.validationPin + key,
                    displayOriginalPinError = false,
                    displayValidationPinError = false,
                    displayPinMismatchError = false
                )
        }
    }

    override fun onBackspaceClick() {
        hapticTool.performHaptic(HapticTool.Companion.PinKey)
        // Deletes from the confirmation first, reversing entry order, e.g. "1234" and "" becomes
        // "123"; every edit also clears all three error flags.
        if (viewState.value.validationPin.isNotEmpty()) {
            viewState.value =
                viewState.value.copy(
                    validationPin = viewState.value.validationPin.dropLast(1),
                    displayOriginalPinError = false,
                    displayValidationPinError = false,
                    displayPinMismatchError = false
                )
        } else if (viewState.value.originalPin.isNotEmpty()) {
            viewState.value =
                viewState.value.copy(
                    originalPin = viewState.value.originalPin.dropLast(1),
                    displayOriginalPinError = false,
                    displayValidationPinError = false,
                    displayPinMismatchError = false
                )
        }
    }

    override fun onSubmitClicked() {
        // The first PIN is checked before the confirmation, so a single submit raises at most one
        // missing-PIN flag.
        if (viewState.value.originalPin.length == 4 && viewState.value.validationPin.length == 4) {
            onBothPinsEntered()
        } else if (viewState.value.originalPin.length != 4) {
            onOriginalPinMissing()
        } else if (viewState.value.validationPin.length != 4) {
            onValidationPinMissing()
        }
    }

    private fun onValidationPinMissing() {
        viewState.value = viewState.value.copy(displayValidationPinError = true)
    }

    private fun onOriginalPinMissing() {
        viewState.value = viewState.value.copy(displayOriginalPinError = true)
    }

    override fun onBottomSheetConfirm() {
        val state = viewState.value.state
        if (state == BiometricSheetState.Activate) {
            if (biometricAuthenticator.isDeviceSecure()) {
                // finishSuccessfullySetup below is called outside this onSuccess block, so the
                // dismiss event does not depend on the setting update succeeding.
                execute(updateUseFingerPrintUseCase, true) {
                    onSuccess {
                        viewState.value = viewState.value.copy(fingerAuthPrintEnabled = true)
                    }
                }
                finishSuccessfullySetup()
            } else {
                // An insecure device switches the sheet to TurnOn, so the next confirm opens the
                // system biometric settings instead.
                viewState.value = viewState.value.copy(
                    state = BiometricSheetState.TurnOn
                )
            }
        } else if (state == BiometricSheetState.TurnOn) {
            biometricAuthenticator.openBiometricSettings()
            // Resetting to Activate means the following confirm checks isDeviceSecure again, after
            // the user may have changed the settings.
            viewState.value = viewState.value.copy(
                state = BiometricSheetState.Activate
            )
        } else if (state == BiometricSheetState.Info) {
            sendEvent(SetPinEvent.CloseBiometricSheet)
        }
    }

    override fun onBottomSheetDismiss() {
        // Dismissing the sheet, in any state, still completes setup because the PIN has already
        // been saved.
        finishSuccessfullySetup()
    }

    override fun onClose() {
        logout()
    }

    private fun loadSettings() {
        execute(getSettingsUseCase) {
            // A null settings result leaves fingerprintAuthPrintEnabled at its current value,
            // false unless it was set earlier.
            onSuccess { settings ->
                settings?.let {
                    viewState.value = viewState.value.copy(
                        fingerAuthPrintEnabled = it.useFingerPrint
                    )
                }
            }
        }
    }

    private fun logout() {
        execute(logoutUseCase) {
            onSuccess {
                // The analytics call and the LoggedOut event happen only when the logout use case
                // succeeds.
                loginAnalytics.logout()
                sendEvent(SetPinEvent.LoggedOut)
            }
        }
    }

    private fun onBothPinsEntered() {
        if (viewState.value.originalPin.hashCode() == viewState.value.validationPin.hashCode()) {
            execute(setPinUseCase, viewState.value.originalPin) {
                onSuccess {
                    loginAnalytics.switchLoginMethod(
                        LoginAnalytics.METHOD.PASSWORD,
                        LoginAnalytics.METHOD.PIN
                    )
                    // The biometric sheet is offered only when the device supports biometry and
                    // fingerprint login is not already on.
                    if (biometricAuthenticator.isBiometrySupported() && !viewState.value.fingerAuthPrintEnabled) {
                        sendEvent(SetPinEvent.OpenBiometricSheet)
                    } else {
                        finishSuccessfullySetup()
                    }
                }
            }
        } else {
            // A mismatch clears both entries so the user must type both PINs again.
            onPinsNotSame()
        }
    }

    internal fun finishSuccessfullySetup() {
        // isLoggedIn is always true here, and the deep link from the screen arguments is passed
        // through unchanged.
        sendEvent(SetPinEvent.Dismiss(deepLink = args.deepLink, isLoggedIn = true))
    }

    private fun onPinsNotSame() {
        viewState.value = viewState.value.copy(
            originalPin = "",
            validationPin = "",
            displayOriginalPinError = true,
            displayValidationPinError = true,
            displayPinMismatchError = true
        )
    }
}
