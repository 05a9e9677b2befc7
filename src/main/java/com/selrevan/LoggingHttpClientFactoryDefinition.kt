/*
 * Koin definition supplying an HttpClient: it builds a LoggingHttpClientFactory from one
 * scope-resolved dependency and returns the result of getClient.
 */
package com.selrevan

import com.selrevan.api.LoggingHttpClientFactory

import io.ktor.client.HttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoggingHttpClientFactoryDefinition : (Scope, ParametersHolder) -> HttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HttpClient =
            LoggingHttpClientFactory(scope.get()).getClient()
}
