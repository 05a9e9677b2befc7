/*
 * Builds a ClientInfoApiConfig for Koin from five scope lookups.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.api.config.ClientInfoApiConfig

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ClientInfoApiConfigFactory: (Scope, ParametersHolder) -> Any {
    /**
     * Each get() takes its type from the constructor parameter in that position, so parameters of
     * the same type receive the same definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ClientInfoApiConfig(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
