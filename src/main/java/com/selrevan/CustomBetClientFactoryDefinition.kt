/*
 * Koin definition that resolves two dependencies from the scope by type, builds a
 * CustomBetClientFactory, and returns its client property as the HttpClient.
 */
package com.selrevan

import com.selrevan.api.CustomBetClientFactory

import io.ktor.client.HttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CustomBetClientFactoryDefinition : (Scope, ParametersHolder) -> HttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HttpClient =
            CustomBetClientFactory(scope.get(), scope.get()).client
}
