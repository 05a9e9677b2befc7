/*
 * Koin definition supplying an HttpClient: it builds a RecommendationHttpClientFactory from two
 * dependencies resolved from the scope by type and returns the result of getClient.
 */
package com.selrevan

import com.selrevan.api.RecommendationHttpClientFactory

import io.ktor.client.HttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecommendationHttpClientFactoryDefinition : (Scope, ParametersHolder) -> HttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HttpClient =
            RecommendationHttpClientFactory(scope.get(), scope.get()).getClient()
}
