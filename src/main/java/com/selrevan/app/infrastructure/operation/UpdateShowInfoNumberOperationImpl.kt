/*
 * Passes the given boolean unchanged to SettingsStore.updateShowInfoNumber; the operator modifier
 * lets callers invoke the instance directly like a function.
 */
package com.selrevan.app.infrastructure.operation

import com.selrevan.app.domain.operation.UpdateShowInfoNumberOperation
import com.selrevan.app.infrastructure.persistence.SettingsStore

class UpdateShowInfoNumberOperationImpl(
    private val settingsStore: SettingsStore
) : UpdateShowInfoNumberOperation {

    override suspend operator fun invoke(newValue: Boolean) {
        settingsStore.updateShowInfoNumber(newValue)
    }
}
