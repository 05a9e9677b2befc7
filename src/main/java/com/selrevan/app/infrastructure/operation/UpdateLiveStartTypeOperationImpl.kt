/*
 * Persists a new live start type in SettingsStore.
 */
package com.selrevan.app.infrastructure.operation

import com.selrevan.app.domain.operation.UpdateLiveStartTypeOperation
import com.selrevan.app.infrastructure.persistence.SettingsStore
import com.selrevan.app.integration.domain.entity.LiveStartType

class UpdateLiveStartTypeOperationImpl(
    private val settingsStore: SettingsStore
) : UpdateLiveStartTypeOperation {

    override suspend fun invoke(newValue: LiveStartType) {
        // Only the entity's value is stored, not the LiveStartType itself, so reading it back
        // needs a mapping from that value.
        settingsStore.updateLiveStartType(newValue.value)
    }
}
