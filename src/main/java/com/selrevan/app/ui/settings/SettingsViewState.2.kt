package com.selrevan.app.ui.settings

import com.selrevan.app.integration.domain.entity.Settings

fun SettingInputs.visibilityChange(
    isUserLogged: Boolean,
    isNewLoginAllowed: Boolean,
    isApp30: Boolean
): SettingInputs {
    // The PIN toggle is shown only to a logged-in user when neither the new login nor App 3.0
    // applies.
    val newPinEnabled = pinEnabled.copy(visible = isUserLogged && !isNewLoginAllowed && !isApp30)
    return copy(
        pinEnabled = newPinEnabled,
        useFingerPrint = useFingerPrint.copy(
            visible = isUserLogged && (newPinEnabled.value || isNewLoginAllowed || isApp30)
        ),
        showInfoNumber = showInfoNumber.copy(visible = isUserLogged)
    )
}

/**
 * For example, logged in with both flags off and the PIN off, the PIN is shown and fingerprint is
 * hidden.
 */
fun Settings.toSettingInputs(
    isUserLogged: Boolean,
    isNewLoginAllowed: Boolean,
    isApp30: Boolean,
    isIncompleteAccount: Boolean
): SettingInputs = SettingInputs(
    pinEnabled = BooleanSettingInput(
        isUserLogged && !isNewLoginAllowed && !isApp30,
        pinEnabled
    ),
    useFingerPrint = BooleanSettingInput(
        isUserLogged && !isIncompleteAccount && (pinEnabled || isNewLoginAllowed || isApp30),
        this.useFingerPrint
    ),
    showInfoNumber = BooleanSettingInput(isUserLogged, this.showInfoNumber),
    useWinningsNotification = BooleanSettingInput(true, this.useWinningsNotification),
    liveStartType = LiveStartTypeSettingInput(true, this.liveStartType)
)
