/*
 * Koin definition supplying an HttpClient: it builds a RegistrationHttpClientFactory from one
 * dependency resolved from the scope and returns the result of getClient.
 */
package com.selrevan

import com.selrevan.api.RegistrationHttpClientFactory

import io.ktor.client.HttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegistrationHttpClientFactoryDefinition : (Scope, ParametersHolder) -> HttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HttpClient =
            RegistrationHttpClientFactory(scope.get()).getClient()
}
