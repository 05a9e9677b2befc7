/*
 * Passes the given boolean unchanged to SettingsStore.updateUseFingerPrint; the operator modifier
 * lets callers invoke the instance directly like a function.
 */
package com.selrevan.app.infrastructure.operation

import com.selrevan.app.domain.operation.UpdateUseFingerPrintOperation
import com.selrevan.app.infrastructure.persistence.SettingsStore

class UpdateUseFingerPrintOperationImpl(
    private val settingsStore: SettingsStore
) : UpdateUseFingerPrintOperation {

    override suspend operator fun invoke(newValue: Boolean) {
        settingsStore.updateUseFingerPrint(newValue)
    }
}
