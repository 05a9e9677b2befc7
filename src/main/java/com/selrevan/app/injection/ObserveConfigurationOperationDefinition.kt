/*
 * Builds an ObserveConfigurationOperationImpl from a ConfigurationProvider resolved out of the
 * Koin scope. The parameters are ignored.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.operation.ObserveConfigurationOperationImpl
import com.selrevan.core.domain.services.ConfigurationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveConfigurationOperationDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val configurationProvider: ConfigurationProvider = scope.get()
        // The provider is passed positionally, so it binds to the constructor's first parameter.
        return ObserveConfigurationOperationImpl(configurationProvider)
    }
}
