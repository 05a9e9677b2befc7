/*
 * Koin factory that builds an ApiManagerImpl from the HttpClient and Json it finds in the calling
 * scope.
 */
package com.selrevan.core.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManagerImpl
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The result is typed as Any, so the caller of invoke must cast it.
 */
internal class ApiManagerImplFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ApiManagerImpl(
            scope.get<HttpClient>(),
            scope.get<Json>()
        )
    }
}
