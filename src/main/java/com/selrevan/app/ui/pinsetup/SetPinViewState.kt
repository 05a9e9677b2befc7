/*
 * Holds the PIN setup screen's state as one immutable value: the biometric sheet state, whether
 * fingerprint is enabled, both typed PINs and flags for each error or warning.
 */
package com.selrevan.app.ui.pinsetup

import com.selrevan.app.ui.authentication.BiometricSheetState
import com.selrevan.core.ui.architecture.ViewState

data class SetPinViewState(
    val state: BiometricSheetState,
    val fingerAuthPrintEnabled: Boolean,
    val originalPin: String = "",
    val validationPin: String = "",
    val displayOriginalPinError: Boolean = false,
    val displayValidationPinError: Boolean = false,
    val displayTooManyAttemptsWarning: Boolean = false,
    val displayOneMoreAttemptsWarning: Boolean = false,
    val displayPinMismatchError: Boolean = false,
) : ViewState {

    companion object {
        /**
         * Starting state: the Activate sheet, fingerprint off and empty PINs, with the three
         * warning or mismatch flags set true and both PIN error flags false.
         */
        val INITIAL: SetPinViewState = SetPinViewState(
            state = BiometricSheetState.Activate,
            fingerAuthPrintEnabled = false,
            displayTooManyAttemptsWarning = true,
            displayOneMoreAttemptsWarning = true,
            displayPinMismatchError = true,
        )
    }
}
