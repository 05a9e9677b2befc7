/*
 * Pairs a yes/no setting's current value with whether it is shown.
 */
package com.selrevan.app.ui.settings

data class BooleanSettingInput(
    val isVisible: Boolean,
    val value: Boolean,
)
