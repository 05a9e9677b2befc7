/*
 * Constructs a CheckIfUatUseCase from the DataServerEnvironmentStore found in the Koin scope;
 * creation fails if no such definition is registered.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.integration.domain.usecase.CheckIfUatUseCase
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CheckIfUatUseCaseFactory = { it: Scope, param: ParametersHolder ->
    CheckIfUatUseCase(
        it.get<DataServerEnvironmentStore>(),
    )
}
