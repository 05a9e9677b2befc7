package com.selrevan

import com.selrevan.api.LoginApi
import com.selrevan.api.LoginApiImpl
import com.selrevan.api.MapiHttpClientFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object LoginApiDefinition : (Scope, ParametersHolder) -> LoginApi {
    /**
     * Login and refresh go to the storage host; keep-alive goes over JSON-RPC through the mapi factory.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginApi =
        LoginApiImpl(
            platform = scope.get(),
            httpClient = scope.get(named("storage")),
            mapiHttpClientFactory = MapiHttpClientFactory(scope.get()),
            logger = scope.get()
        )
}
