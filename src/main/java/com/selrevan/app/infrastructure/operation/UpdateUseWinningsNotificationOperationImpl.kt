/*
 * Hands the given boolean to SettingsStore.updateUseWinningsNotification; the operation adds no
 * validation or transformation of its own.
 */
package com.selrevan.app.infrastructure.operation

import com.selrevan.app.domain.operation.UpdateUseWinningsNotificationOperation
import com.selrevan.app.infrastructure.persistence.SettingsStore

class UpdateUseWinningsNotificationOperationImpl(
    private val settingsStore: SettingsStore
) : UpdateUseWinningsNotificationOperation {

    override suspend fun invoke(newValue: Boolean) {
        settingsStore.updateUseWinningsNotification(newValue)
    }
}
