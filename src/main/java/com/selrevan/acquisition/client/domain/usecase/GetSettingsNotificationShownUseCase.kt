/*
 * Returns whether the settings notification was shown by invoking
 * GetSettingsNotificationShownOperation directly, adding no logic of its own.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.GetSettingsNotificationShownOperation
import com.selrevan.core.domain.UseCase

class GetSettingsNotificationShownUseCase(
    private val getSettingsNotificationShownOperation: GetSettingsNotificationShownOperation
) : UseCase<Unit, Boolean>() {

    override suspend fun build(args: Unit): Boolean {
        return getSettingsNotificationShownOperation()
    }
}
