/*
 * Steps of the biometric sheet, changed by confirm and dismiss.
 */
package com.selrevan.app.ui.authentication

sealed class BiometricSheetState {
    object Activate : BiometricSheetState()

    object TurnOn : BiometricSheetState()

    object Info : BiometricSheetState()
}
