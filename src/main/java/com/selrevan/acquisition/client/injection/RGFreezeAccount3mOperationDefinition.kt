/*
 * Each call returns a new RGFreezeAccount3mOperationImpl wired to the ApiManager and
 * RGLimitsApiConfig from the Koin scope, ignoring the ParametersHolder.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.api.config.RGLimitsApiConfig
import com.selrevan.acquisition.client.infrastructure.operation.RGFreezeAccount3mOperationImpl
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RGFreezeAccount3mOperationDefinition: (Scope, ParametersHolder) -> Any {
    /**
     * If either dependency lacks a registration, scope.get throws and no operation is built.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
            RGFreezeAccount3mOperationImpl(scope.get<ApiManager>(), scope.get<RGLimitsApiConfig>())
}
