/*
 * Exposes GetSettingsOperation as GetSettingsUseCase: build ignores its Unit argument and returns
 * the operation's result as it is, including null.
 */
package com.selrevan.app.domain.usecase.settings

import com.selrevan.app.domain.operation.GetSettingsOperation
import com.selrevan.app.integration.domain.entity.Settings
import com.selrevan.app.integration.domain.usecase.GetSettingsUseCase

internal class GetSettingsUseCaseImpl(
    private val getSettingsOperation: GetSettingsOperation
) : GetSettingsUseCase() {
    override suspend fun build(args: Unit): Settings? {
        return getSettingsOperation.invoke()
    }
}
