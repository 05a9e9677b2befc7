/*
 * Records in WinningNotificationStore that the settings notification was shown; it takes no
 * parameter, so this operation can only mark it, not undo it.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.SetSettingsNotificationShownOperation
import com.selrevan.acquisition.client.infrastructure.store.WinningNotificationStore

internal class SetSettingsNotificationShownOperationImpl(
    private val winningNotificationStore: WinningNotificationStore
) : SetSettingsNotificationShownOperation {

    override suspend operator fun invoke() {
        winningNotificationStore.setSettingsNotificationShown()
    }
}
