/*
 * Adapts ObserveSettingsOperation to ObserveSettingsUseCase: build does not suspend and returns
 * the operation's Flow of Settings directly, so that Flow decides when values are emitted.
 */
package com.selrevan.app.domain.usecase.settings

import com.selrevan.app.domain.operation.ObserveSettingsOperation
import com.selrevan.app.integration.domain.entity.Settings
import com.selrevan.app.integration.domain.usecase.ObserveSettingsUseCase

import kotlinx.coroutines.flow.Flow

internal class ObserveSettingsUseCaseImpl(
    private val observeSettingsOperation: ObserveSettingsOperation
) : ObserveSettingsUseCase() {
    override fun build(args: Unit): Flow<Settings> {
        return observeSettingsOperation.invoke()
    }
}
