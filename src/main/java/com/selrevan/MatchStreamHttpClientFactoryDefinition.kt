/*
 * Koin definition supplying an HttpClient: it builds a MatchStreamHttpClientFactory from one
 * dependency resolved from the scope and returns the result of getClient.
 */
package com.selrevan

import com.selrevan.api.MatchStreamHttpClientFactory

import io.ktor.client.HttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MatchStreamHttpClientFactoryDefinition : (Scope, ParametersHolder) -> HttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HttpClient =
            MatchStreamHttpClientFactory(scope.get()).getClient()
}
