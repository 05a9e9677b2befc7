/*
 * Builds a CheckIfCaptchaEnabledUseCase by resolving its single ConfigurationProvider dependency
 * from the given Koin scope each time the lambda is invoked.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.integration.domain.usecase.CheckIfCaptchaEnabledUseCase
import com.selrevan.core.domain.services.ConfigurationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CheckIfCaptchaEnabledUseCaseFactory = { it: Scope, param: ParametersHolder ->
    CheckIfCaptchaEnabledUseCase(
        it.get<ConfigurationProvider>(),
    )
}
