/*
 * Reads the stored general settings once and maps them to the domain Settings entity.
 */
package com.selrevan.app.infrastructure.operation

import com.selrevan.app.domain.operation.GetSettingsOperation
import com.selrevan.app.infrastructure.mapping.toDomainSettings
import com.selrevan.app.infrastructure.persistence.SettingsStore
import com.selrevan.app.integration.domain.entity.Settings

internal class GetSettingsOperationImpl(
    private val settingsStore: SettingsStore
) : GetSettingsOperation {

    override suspend fun invoke(): Settings? {
        // The safe call yields null without mapping when no general settings are stored.
        return settingsStore.getGeneralSettings()?.toDomainSettings()
    }
}
