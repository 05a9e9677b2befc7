/*
 * Reports whether the settings notification has been shown by reading a flag from
 * WinningNotificationStore; the value is read fresh on every call, not cached.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.GetSettingsNotificationShownOperation
import com.selrevan.acquisition.client.infrastructure.store.WinningNotificationStore

internal class GetSettingsNotificationShownOperationImpl(
    private val winningNotificationStore: WinningNotificationStore
) : GetSettingsNotificationShownOperation {

    override suspend fun invoke(): Boolean = winningNotificationStore.getSettingsNotificationShown()
}
