/*
 * Models the settings screen state and decides which setting toggles are visible from login and
 * account flags. toSettingInputs builds fresh inputs from stored Settings. visibilityChange keeps
 * the current values and only recomputes the pin, fingerprint and info-number inputs, leaving the
 * winnings-notification and live-start inputs as they are.
 */
package com.selrevan.app.ui.settings

import com.selrevan.app.integration.domain.entity.LiveStartType
import com.selrevan.app.integration.domain.entity.SecondaryMenuItem
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.app.integration.domain.entity.Settings

data class SettingsViewState(
    val showMenuItems: Boolean,
    val menuItems: List<SecondaryMenuItem>,
    val settingInputs: SettingInputs,
    val isDeviceSecure: Boolean,
    val incompleteAccount: Boolean
) : ViewState {

    companion object {

        /**
         * Every boolean toggle starts hidden and winnings notification starts on; the live start
         * input is visible with SCORE.
         */
        val INITIAL = SettingsViewState(
            showMenuItems = false,
            menuItems = listOf(),
            settingInputs = SettingInputs(
                useFingerPrint = BooleanSettingInput(value = false, isVisible = false),
                pinEnabled = BooleanSettingInput(value = false, isVisible = false),
                showInfoNumber = BooleanSettingInput(value = false, isVisible = false),
                useWinningsNotification = BooleanSettingInput(value = true, isVisible = false),
                liveStartType = LiveStartTypeSettingInput(
                    isVisible = true,
                    value = LiveStartType.SCORE
                )
            ),
            isDeviceSecure = false,
            incompleteAccount = false
        )
    }
}

fun SettingInputs.visibilityChange(
    isUserLogged: Boolean,
    isNewLoginAllowed: Boolean,
    isApp30: Boolean,
    isIncompleteAccount: Boolean,
): SettingInputs {
    // For example, a user who is logged in, with new login not allowed and isApp30 false, sees the
    // pin toggle; a logged-out user sees none of these three toggles.
    val newPinEnabled = pinEnabled.copy(isVisible = isUserLogged && !isNewLoginAllowed && !isApp30)
    return copy(
        pinEnabled = newPinEnabled,
        useFingerPrint = useFingerPrint.copy(
            isVisible = isUserLogged && !isIncompleteAccount && (newPinEnabled.value || isNewLoginAllowed || isApp30)
        ),
        showInfoNumber = showInfoNumber.copy(isVisible = isUserLogged)
    )
}

/**
 * Uses the same boolean expressions as visibilityChange. Here, though, the fingerprint rule reads
 * the stored pinEnabled flag, because no earlier input exists.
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
