/*
 * Bundles the settings to store with a migration flag that is off by default.
 */
package com.selrevan.app.domain.usecase.settings

import com.selrevan.app.integration.domain.entity.Settings

data class UpdateSettingsArgs(
    val settings: Settings,
    val settingsMigration: Boolean = false,
)
