/*
 * Builds a ClientRepoImpl for Koin from a ClientApi, platform, database, remote logger and HTTP
 * client found in the scope.
 */
package com.selrevan

import com.selrevan.repo.ClientRepo
import com.selrevan.repo.ClientRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ClientRepoDefinition : Function2<Scope, ParametersHolder, ClientRepo> {

    /**
     * A ClientApi binding must be resolvable from this scope, or Koin throws when it builds this
     * repo.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ClientRepo =
        ClientRepoImpl(
            clientApi = scope.get(),
            platform = scope.get(),
            database = scope.get(),
            remoteLogger = scope.get(),
            httpClient = scope.get(named("storage"))
        )
}
