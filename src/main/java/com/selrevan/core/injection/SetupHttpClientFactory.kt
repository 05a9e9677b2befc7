/*
 * Koin factory that passes the scope's engine, Json, UUID, AuthenticationProvider and Analytics to
 * setupHttpClient. It returns that call's result as Any and ignores params.
 */
package com.selrevan.core.injection

import com.selrevan.core.domain.firebase.Analytics
import com.selrevan.core.domain.tools.UUID
import com.selrevan.core.infrastructure.network.apimanager.AuthenticationProvider
import io.ktor.client.engine.HttpClientEngine
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SetupHttpClientFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // All five lookups run in argument order before setupHttpClient is called. If any one has
        // no definition, setupHttpClient never runs.
        return setupHttpClient(
            scope.get<HttpClientEngine>(),
            scope.get<Json>(),
            scope.get<UUID>(),
            scope.get<AuthenticationProvider>(),
            scope.get<Analytics>()
        )
    }
}
