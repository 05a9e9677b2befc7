/*
 * Hands the new PIN-enabled value straight to SettingsStore, with no checks or changes of its own.
 */
package com.selrevan.app.infrastructure.operation

import com.selrevan.app.domain.operation.UpdatePinEnabledOperation
import com.selrevan.app.infrastructure.persistence.SettingsStore

class UpdatePinEnabledOperationImpl(
    private val settingsStore: SettingsStore,
) : UpdatePinEnabledOperation {
    override suspend fun invoke(newValue: Boolean) {
        settingsStore.updatePinEnabled(newValue)
    }
}
