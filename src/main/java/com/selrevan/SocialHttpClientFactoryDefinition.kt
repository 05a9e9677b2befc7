/*
 * Koin definition supplying an HttpClient: it builds a SocialHttpClientFactory from one
 * scope-resolved dependency and returns the result of getClient.
 */
package com.selrevan

import com.selrevan.api.SocialHttpClientFactory

import io.ktor.client.HttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocialHttpClientFactoryDefinition : (Scope, ParametersHolder) -> HttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HttpClient =
            SocialHttpClientFactory(scope.get()).getClient()
}
