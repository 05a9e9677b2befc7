/*
 * Koin definition supplying an HttpClient: it builds a StorageHttpClientFactory from two
 * dependencies resolved from the scope and returns the result of getClient.
 */
package com.selrevan

import com.selrevan.api.StorageHttpClientFactory

import io.ktor.client.HttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageHttpClientFactoryDefinition : (Scope, ParametersHolder) -> HttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HttpClient =
            StorageHttpClientFactory(scope.get(), scope.get()).getClient()
}
