/*
 * Koin factory that wraps the scope's HttpClient in a NetworkSpeedManagerImpl and ignores any
 * parameters.
 */
package com.selrevan.core.injection

import com.selrevan.core.infrastructure.network.NetworkSpeedManagerImpl
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NetworkSpeedManagerImplFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Each invoke constructs a new manager, while the HttpClient comes from the scope.
        return NetworkSpeedManagerImpl(
            scope.get<HttpClient>()
        )
    }
}
