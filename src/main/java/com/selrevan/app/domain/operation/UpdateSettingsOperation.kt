package com.selrevan.app.domain.operation

import com.selrevan.app.integration.domain.entity.Settings

/**
 * Suspending write of whole settings, with a flag marking a settings migration.
 */
interface UpdateSettingsOperation {
    suspend operator fun invoke(
        newSettings: Settings,
        settingsMigration: Boolean,
    )
}
