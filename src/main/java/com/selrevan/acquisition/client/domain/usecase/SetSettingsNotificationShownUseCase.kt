/*
 * Marks the settings notification as shown by invoking its operation; the Unit argument carries no
 * data.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.SetSettingsNotificationShownOperation
import com.selrevan.core.domain.UseCase

class SetSettingsNotificationShownUseCase(
    private val setSettingsNotificationShownOperation: SetSettingsNotificationShownOperation
): UseCase<Unit, Unit>() {
    override suspend fun build(args: Unit) {
        setSettingsNotificationShownOperation.invoke()
    }
}
