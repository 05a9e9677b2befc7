/*
 * Builds a new GetRGLimitsOperationImpl from the ApiManager and RGLimitsApiConfig registered in
 * the Koin scope; caller-supplied parameters are never read.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.api.config.RGLimitsApiConfig
import com.selrevan.acquisition.client.infrastructure.operation.GetRGLimitsOperationImpl
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetRGLimitsOperationDefinition: (Scope, ParametersHolder) -> Any {
    /**
     * Arguments resolve left to right, ApiManager first, and a missing registration for either
     * makes scope.get throw.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        GetRGLimitsOperationImpl(scope.get<ApiManager>(), scope.get<RGLimitsApiConfig>())
}
