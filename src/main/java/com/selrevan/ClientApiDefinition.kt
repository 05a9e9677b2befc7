/*
 * Builds a ClientApiImpl for Koin, taking its HTTP client, platform, logger and trackTool from the
 * given scope.
 */
package com.selrevan

import com.selrevan.api.ClientApi
import com.selrevan.api.ClientApiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ClientApiDefinition : Function2<Scope, ParametersHolder, ClientApi> {

    /**
     * Only the HTTP client needs the "storage" qualifier; each other argument is resolved by its
     * type.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ClientApi =
        ClientApiImpl(
            httpClient = scope.get(named("storage")),
            platform = scope.get(),
            logger = scope.get(),
            trackTool = scope.get()
        )
}
