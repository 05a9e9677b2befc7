/*
 * Pairs a live start type choice with whether the setting is shown.
 */
package com.selrevan.app.ui.settings

import com.selrevan.app.integration.domain.entity.LiveStartType

data class LiveStartTypeSettingInput(
    val isVisible: Boolean,
    val value: LiveStartType,
)
