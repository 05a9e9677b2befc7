/*
 * Groups the settings screen's inputs: four yes/no switches plus the live start type choice, each
 * with its own visibility.
 */
package com.selrevan.app.ui.settings

data class SettingInputs(
    val pinEnabled: BooleanSettingInput,
    val useFingerPrint: BooleanSettingInput,
    val showInfoNumber: BooleanSettingInput,
    val useWinningsNotification: BooleanSettingInput,
    val liveStartType: LiveStartTypeSettingInput,
)
