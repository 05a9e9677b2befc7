/*
 * Koin definition supplying an HttpClient: it builds a LiveHttpClientFactory from one
 * scope-resolved dependency and returns the result of getClient.
 */
package com.selrevan

import com.selrevan.api.LiveHttpClientFactory

import io.ktor.client.HttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LiveHttpClientFactoryDefinition : (Scope, ParametersHolder) -> HttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HttpClient =
            LiveHttpClientFactory(scope.get()).getClient()
}
