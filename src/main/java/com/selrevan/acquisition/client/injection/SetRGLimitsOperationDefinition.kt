/*
 * Returns a new SetRGLimitsOperationImpl built from the ApiManager and RGLimitsApiConfig resolved
 * in the Koin scope; the parameters argument is never read.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.api.config.RGLimitsApiConfig
import com.selrevan.acquisition.client.infrastructure.operation.SetRGLimitsOperationImpl
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SetRGLimitsOperationDefinition: (Scope, ParametersHolder) -> Any {
    /**
     * Resolution order is ApiManager, then config; a failure in either throws from scope.get.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        SetRGLimitsOperationImpl(scope.get<ApiManager>(), scope.get<RGLimitsApiConfig>())
}
