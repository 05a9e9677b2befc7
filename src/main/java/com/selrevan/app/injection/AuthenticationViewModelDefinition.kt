/*
 * Builds an AuthenticationViewModel for Koin, pulling all ten collaborators from the scope it is
 * invoked on; each scope.get() infers the type it needs from the matching constructor parameter.
 */
package com.selrevan.app.injection

import com.selrevan.app.ui.authentication.AuthenticationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthenticationViewModelDefinition : Function2<Scope, ParametersHolder, AuthenticationViewModel> {
    /**
     * Koin's get() throws if any of these types has no binding reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthenticationViewModel =
        AuthenticationViewModel(
            biometricAuthenticator = scope.get(),
            validateNewPinUseCase = scope.get(),
            increasePinAttemptCounterUseCase = scope.get(),
            getPinAttemptCounterUseCase = scope.get(),
            setPinAttemptCounterUseCase = scope.get(),
            getSettingsUseCase = scope.get(),
            updateUseFingerPrintUseCase = scope.get(),
            logoutUseCase = scope.get(),
            hapticTool = scope.get(),
            loginAnalytics = scope.get(),
        )
}
