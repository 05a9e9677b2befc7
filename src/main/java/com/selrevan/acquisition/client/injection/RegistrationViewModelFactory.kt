/*
 * Wires a RegistrationViewModel for Koin with use cases for the session, the registration URL and
 * permission check, client info fetching and SMS-to-JS parsing. Each use case is resolved from the
 * scope when invoke runs.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.usecase.GetRegistrationUrlUseCase
import com.selrevan.acquisition.client.domain.usecase.IsRegistrationAllowedUseCase
import com.selrevan.acquisition.client.domain.usecase.ParseSmsToJsUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.FetchClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.SetSessionUseCase
import com.selrevan.acquisition.client.ui.registration.RegistrationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RegistrationViewModelFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Parameters go unused. If any of the five types has no definition, get throws before
     * construction.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RegistrationViewModel(
        scope.get<SetSessionUseCase>(),
        scope.get<GetRegistrationUrlUseCase>(),
        scope.get<IsRegistrationAllowedUseCase>(),
        scope.get<FetchClientInfoUseCase>(),
        scope.get<ParseSmsToJsUseCase>()
    )
}
