/*
 * Builds a BettingApiImpl from dependencies in a Koin scope, using Koin's definition signature so
 * the object can be registered directly.
 */
package com.selrevan

import com.selrevan.api.BettingApi
import com.selrevan.api.BettingApiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object BettingApiDefinition : Function2<Scope, ParametersHolder, BettingApi> {

    /**
     * The HTTP client is resolved by the "storage" qualifier, while platform and logger are
     * resolved by type alone.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BettingApi =
        BettingApiImpl(
            httpClient = scope.get(named("storage")),
            platform = scope.get(),
            logger = scope.get()
        )
}
