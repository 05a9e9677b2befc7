/*
 * Koin definition supplying an HttpClient: it builds a MapiHttpClientFactory from one
 * scope-resolved dependency and returns the result of getClient.
 */
package com.selrevan

import com.selrevan.api.MapiHttpClientFactory

import io.ktor.client.HttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapiHttpClientFactoryDefinition : (Scope, ParametersHolder) -> HttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HttpClient =
            MapiHttpClientFactory(scope.get()).getClient()
}
