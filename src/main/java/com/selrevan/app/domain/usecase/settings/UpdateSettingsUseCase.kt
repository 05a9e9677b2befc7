/*
 * Unlike its neighbours, extends the generic core use case directly and unpacks one argument
 * object into the operation's two parameters.
 */
package com.selrevan.app.domain.usecase.settings

import com.selrevan.app.domain.operation.UpdateSettingsOperation
import com.selrevan.core.domain.UseCase

class UpdateSettingsUseCase(
    private val updateSettingsOperation: UpdateSettingsOperation,
): UseCase<UpdateSettingsArgs, Unit>() {

    /**
     * Settings goes first and the migration flag second, because the operation receives them by
     * position.
     */
    override suspend fun build(args: UpdateSettingsArgs) {
        updateSettingsOperation(
            args.settings,
            args.settingsMigration,
        )
    }
}
