/*
 * Builds a PremApiImpl for Koin from the scope's platform, its logger and the HTTP client bound
 * under "storage".
 */
package com.selrevan

import com.selrevan.api.PremApi
import com.selrevan.api.PremApiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object PremApiDefinition : Function2<Scope, ParametersHolder, PremApi> {

    /**
     * The named qualifier picks one HTTP client binding when several of the same type are
     * registered.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PremApi =
        PremApiImpl(
            httpClient = scope.get(named("storage")),
            platform = scope.get(),
            logger = scope.get()
        )
}
