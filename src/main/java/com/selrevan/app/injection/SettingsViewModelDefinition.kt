/*
 * Builds a SettingsViewModel for Koin from twelve collaborators, each resolved from the scope by
 * the type of its named constructor parameter.
 */
package com.selrevan.app.injection

import com.selrevan.app.ui.settings.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SettingsViewModelDefinition : Function2<Scope, ParametersHolder, SettingsViewModel> {
    /**
     * Because the arguments are named, their order plays no part in matching; only the declared
     * parameter types decide what Koin looks up, and an unbound type throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsViewModel =
        SettingsViewModel(
            isUserLoggedUseCase = scope.get(),
            getSecondaryMenuItemsUseCase = scope.get(),
            observeSettingsUseCase = scope.get(),
            updateSetPinEnabledUseCase = scope.get(),
            updateUseFingerPrintUseCase = scope.get(),
            updateShowInfoNumberUseCase = scope.get(),
            updateUseWinningNotificationUseCase = scope.get(),
            updateLiveStartTypeUseCase = scope.get(),
            getCurrentClientInfoUseCase = scope.get(),
            biometricAuthenticator = scope.get(),
            configurationProvider = scope.get(),
            platformInfo = scope.get(),
        )
}
