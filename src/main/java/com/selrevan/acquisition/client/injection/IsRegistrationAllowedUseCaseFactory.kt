/*
 * Creates IsRegistrationAllowedUseCase with the IsRegistrationAllowedOperation resolved by type
 * from the Koin scope; a missing definition makes the get call throw at creation time.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.IsRegistrationAllowedOperation
import com.selrevan.acquisition.client.domain.usecase.IsRegistrationAllowedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val IsRegistrationAllowedUseCaseFactory = { it: Scope, param: ParametersHolder ->
    IsRegistrationAllowedUseCase(
        it.get<IsRegistrationAllowedOperation>(),
    )
}
