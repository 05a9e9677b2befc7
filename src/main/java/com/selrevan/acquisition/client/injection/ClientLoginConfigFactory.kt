/*
 * Builds a ClientLoginConfig for Koin from four scope lookups.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.api.config.ClientLoginConfig

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ClientLoginConfigFactory: (Scope, ParametersHolder) -> Any {
    /**
     * Each get() takes its type from the constructor parameter in that position, so parameters of
     * the same type get the same definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ClientLoginConfig(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
