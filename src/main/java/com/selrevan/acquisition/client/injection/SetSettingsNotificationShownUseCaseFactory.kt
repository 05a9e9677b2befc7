/*
 * Builds a SetSettingsNotificationShownUseCase for Koin; it constructs this class directly and not
 * an Impl variant.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.SetSettingsNotificationShownOperation
import com.selrevan.acquisition.client.domain.usecase.SetSettingsNotificationShownUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SetSettingsNotificationShownUseCaseFactory: (Scope, ParametersHolder) -> Any {
    /**
     * The operation is looked up by class, so a SetSettingsNotificationShownOperation definition
     * must be registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder)
    = SetSettingsNotificationShownUseCase(scope.get(SetSettingsNotificationShownOperation::class))
}
