/*
 * Koin definition that assembles ChangePasswordOperationImpl from the ApiManager and the
 * ClientLoginConfig, both looked up in the resolving scope.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.api.config.ClientLoginConfig
import com.selrevan.acquisition.client.infrastructure.operation.ChangePasswordOperationImpl
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangePasswordOperationDefinition : Function2<Scope, ParametersHolder, ChangePasswordOperationImpl> {
    /**
     * Each call builds a new instance. If ApiManager or ClientLoginConfig is not registered,
     * scope.get throws, so both bindings must exist before this definition resolves.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ChangePasswordOperationImpl =
        ChangePasswordOperationImpl(
            apiManager = scope.get<ApiManager>(),
            apiConfig = scope.get<ClientLoginConfig>(),
        )
}
