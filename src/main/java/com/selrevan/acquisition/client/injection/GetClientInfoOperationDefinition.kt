/*
 * Koin definition that builds GetClientInfoOperationImpl from the ApiManager and the
 * ClientInfoApiConfig resolved in the calling scope.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.api.config.ClientInfoApiConfig
import com.selrevan.acquisition.client.infrastructure.operation.GetClientInfoOperationImpl
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetClientInfoOperationDefinition : Function2<Scope, ParametersHolder, GetClientInfoOperationImpl> {
    /**
     * The last-winnings definition also uses the ClientInfoApiConfig type, so both operations
     * receive whatever instance Koin holds for that type.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): GetClientInfoOperationImpl =
        GetClientInfoOperationImpl(
            apiManager = scope.get<ApiManager>(),
            apiConfig = scope.get<ClientInfoApiConfig>(),
        )
}
