/*
 * Builds a SetPinViewModel for Koin, resolving all eight constructor dependencies from the scope.
 */
package com.selrevan.app.injection

import com.selrevan.app.ui.pinsetup.SetPinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SetPinViewModelDefinition : Function2<Scope, ParametersHolder, SetPinViewModel> {
    /**
     * Like the rest, args comes from scope.get(), so its type must already be bound in the scope
     * or Koin throws here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetPinViewModel =
        SetPinViewModel(
            args = scope.get(),
            biometricAuthenticator = scope.get(),
            setPinUseCase = scope.get(),
            getSettingsUseCase = scope.get(),
            updateUseFingerPrintUseCase = scope.get(),
            logoutUseCase = scope.get(),
            hapticTool = scope.get(),
            loginAnalytics = scope.get(),
        )
}
