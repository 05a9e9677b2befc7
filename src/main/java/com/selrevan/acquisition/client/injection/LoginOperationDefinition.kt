/*
 * Koin definition that builds LoginOperationImpl from the ApiManager and the ClientLoginConfig
 * resolved in the calling scope.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.api.config.ClientLoginConfig
import com.selrevan.acquisition.client.infrastructure.operation.LoginOperationImpl
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginOperationDefinition : Function2<Scope, ParametersHolder, LoginOperationImpl> {
    /**
     * This definition uses the same ClientLoginConfig type as the change-password definition, so
     * both operations get whatever instance Koin provides for it.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): LoginOperationImpl =
        LoginOperationImpl(
            apiManager = scope.get<ApiManager>(),
            apiConfig = scope.get<ClientLoginConfig>(),
        )
}
