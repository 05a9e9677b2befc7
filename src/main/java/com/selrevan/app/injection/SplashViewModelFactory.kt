/*
 * Creates a SplashViewModel for Koin from three use cases looked up by type in the given scope,
 * ignoring the ParametersHolder.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.usecase.SyncConfigurationUseCase
import com.selrevan.app.domain.usecase.settings.UpdateSettingsUseCase
import com.selrevan.app.integration.domain.usecase.GetSettingsUseCase
import com.selrevan.app.ui.splash.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class SplashViewModelFactory() : Function2<Scope, ParametersHolder, SplashViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SplashViewModel {
        val syncConfigurationUseCase = scope.get<SyncConfigurationUseCase>(SyncConfigurationUseCase::class, null, null)
        val updateSettingsUseCase = scope.get<UpdateSettingsUseCase>(UpdateSettingsUseCase::class, null, null)
        val getSettingsUseCase = scope.get<GetSettingsUseCase>(GetSettingsUseCase::class, null, null)
        // UpdateSettingsUseCase and GetSettingsUseCase are resolved with the same type and null
        // qualifier as in AnticorruptionViewModelFactory. A registration change to either one
        // therefore affects both view models.
        return SplashViewModel(syncConfigurationUseCase, updateSettingsUseCase, getSettingsUseCase)
    }
}
