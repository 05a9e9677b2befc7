/*
 * Wraps the chosen dashboard variant as a setting value, without a visibility flag.
 */
package com.selrevan.app.ui.settings

import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant

data class DashboardVariantSettingInput(
    val value: DashboardVariant,
)
