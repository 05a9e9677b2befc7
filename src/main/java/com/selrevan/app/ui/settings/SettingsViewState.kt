package com.selrevan.app.ui.settings

import com.selrevan.app.integration.domain.entity.LiveStartType
import com.selrevan.app.integration.domain.entity.SecondaryMenuItem
import com.selrevan.core.ui.architecture.ViewState

/**
 * Each state is an immutable snapshot, and changes are made with copy().
 */
data class SettingsViewState(
    val showMenuItems: Boolean,
    val menuItems: List<SecondaryMenuItem>,
    val settingInputs: SettingInputs,
    val isDeviceSecure: Boolean,
    val incompleteAccount: Boolean
) : ViewState {

    companion object {

        /**
         * The menu starts hidden and empty. The boolean inputs start disabled, and winnings
         * notification starts on. Live start type stays enabled with SCORE.
         */
        val INITIAL = SettingsViewState(
            showMenuItems = false,
            menuItems = listOf(),
            settingInputs = SettingInputs(
                useFingerPrintInput = BooleanSettingInput(value = false, isEnabled = false),
                enablePinInput = BooleanSettingInput(value = false, isEnabled = false),
                showInfoNumberInput = BooleanSettingInput(value = false, isEnabled = false),
                useWinningsNotification = BooleanSettingInput(value = true, isEnabled = false),
                liveStartTypeInput = LiveStartTypeSettingInput(
                    isEnabled = true,
                    value = LiveStartType.SCORE
                )
            ),
            isDeviceSecure = false,
            incompleteAccount = false
        )
    }
}
