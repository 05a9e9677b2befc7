/*
 * Koin definition producing a new IsRegistrationAllowedOperationImpl per call, wired to the
 * scope's ApiManager and RegistrationApiConfig; the ParametersHolder is ignored.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.api.config.RegistrationApiConfig
import com.selrevan.acquisition.client.infrastructure.operation.IsRegistrationAllowedOperationImpl
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IsRegistrationAllowedOperationDefinition: (Scope, ParametersHolder) -> Any {
    /**
     * The expression body infers IsRegistrationAllowedOperationImpl as the return type, a
     * narrowing of Any that the override permits.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        IsRegistrationAllowedOperationImpl(scope.get<ApiManager>(), scope.get<RegistrationApiConfig>())
}
