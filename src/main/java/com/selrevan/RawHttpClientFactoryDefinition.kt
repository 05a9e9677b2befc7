/*
 * Koin definition supplying an HttpClient: it builds a RawHttpClientFactory from one
 * scope-resolved dependency and returns the result of getClient.
 */
package com.selrevan

import com.selrevan.api.RawHttpClientFactory

import io.ktor.client.HttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RawHttpClientFactoryDefinition : (Scope, ParametersHolder) -> HttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HttpClient =
            RawHttpClientFactory(scope.get()).getClient()
}
