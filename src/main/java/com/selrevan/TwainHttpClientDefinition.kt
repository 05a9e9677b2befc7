package com.selrevan

import com.selrevan.api.twain.TwainHttpClientFactory
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TwainHttpClientDefinition : (Scope, ParametersHolder) -> HttpClient {
    /**
     * Returns the client of a fresh factory.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HttpClient =
        TwainHttpClientFactory(scope.get()).client
}
