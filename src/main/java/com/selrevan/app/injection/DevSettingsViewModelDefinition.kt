/*
 * Builds a DevSettingsViewModel for Koin, resolving its three constructor dependencies from the
 * scope by type; any absent binding makes scope.get() throw when the view model is requested.
 */
package com.selrevan.app.injection

import com.selrevan.app.ui.devSettings.DevSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DevSettingsViewModelDefinition : Function2<Scope, ParametersHolder, DevSettingsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DevSettingsViewModel =
        DevSettingsViewModel(
            loadServerItemsUseCase = scope.get(),
            updateServerEnvironmentUseCase = scope.get(),
            logoutUseCase = scope.get()
        )
}
