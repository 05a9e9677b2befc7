/*
 * Koin definition that builds GetLastWinningsOperationImpl from the ApiManager and the
 * ClientInfoApiConfig found in the calling scope.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.api.config.ClientInfoApiConfig
import com.selrevan.acquisition.client.infrastructure.operation.GetLastWinningsOperationImpl
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLastWinningsOperationDefinition : Function2<Scope, ParametersHolder, GetLastWinningsOperationImpl> {
    /**
     * Each invoke creates a new operation. Whether that operation is reused depends on how the
     * definition is registered with Koin, not on this code.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): GetLastWinningsOperationImpl =
        GetLastWinningsOperationImpl(
            apiManager = scope.get<ApiManager>(),
            apiConfig = scope.get<ClientInfoApiConfig>(),
        )
}
