/*
 * Streams the stored general settings as domain Settings.
 */
package com.selrevan.app.infrastructure.operation

import com.selrevan.app.domain.operation.ObserveSettingsOperation
import com.selrevan.app.infrastructure.mapping.toDomainSettings
import com.selrevan.app.infrastructure.persistence.SettingsStore
import com.selrevan.app.integration.domain.entity.Settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveSettingsOperationImpl(
    private val settingsStore: SettingsStore
) : ObserveSettingsOperation {

    override fun invoke(): Flow<Settings> = settingsStore.observeGeneralSettings().map { it.toDomainSettings() }
}
