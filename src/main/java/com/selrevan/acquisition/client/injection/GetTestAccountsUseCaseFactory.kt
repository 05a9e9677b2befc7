/*
 * Builds GetTestAccountsUseCase around the DataServerEnvironmentStore from the Koin scope, the
 * same store type the UAT check factory injects.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.usecase.GetTestAccountsUseCase
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetTestAccountsUseCaseFactory = { it: Scope, param: ParametersHolder ->
    GetTestAccountsUseCase(
        it.get<DataServerEnvironmentStore>(),
    )
}
