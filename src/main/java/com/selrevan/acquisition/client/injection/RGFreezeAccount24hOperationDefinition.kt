/*
 * Builds a new RGFreezeAccount24hOperationImpl from the scope's ApiManager and RGLimitsApiConfig,
 * the same pair the other RG definitions here resolve; parameters are ignored.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.api.config.RGLimitsApiConfig
import com.selrevan.acquisition.client.infrastructure.operation.RGFreezeAccount24hOperationImpl
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RGFreezeAccount24hOperationDefinition: (Scope, ParametersHolder) -> Any {
    /**
     * ApiManager resolves first, so its absence throws before RGLimitsApiConfig is looked up.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
            RGFreezeAccount24hOperationImpl(scope.get<ApiManager>(), scope.get<RGLimitsApiConfig>())
}
