/*
 * Turns domain Settings into the stored form with toGeneralSettings and passes them to
 * SettingsStore, along with the migration flag, which is forwarded unchanged.
 */
package com.selrevan.app.infrastructure.operation

import com.selrevan.app.domain.operation.UpdateSettingsOperation
import com.selrevan.app.infrastructure.mapping.toGeneralSettings
import com.selrevan.app.infrastructure.persistence.SettingsStore
import com.selrevan.app.integration.domain.entity.Settings

class UpdateSettingsOperationImpl(
    private val settingsStore: SettingsStore
) : UpdateSettingsOperation {

    override suspend fun invoke(newSettings: Settings, settingsMigration: Boolean) {
        settingsStore.updateSettings(newSettings.toGeneralSettings(), settingsMigration)
    }
}
