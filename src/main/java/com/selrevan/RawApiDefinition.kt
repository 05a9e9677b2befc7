/*
 * Builds a RawApiImpl for Koin, with platform and logger resolved by type.
 */
package com.selrevan

import com.selrevan.api.RawApi
import com.selrevan.api.RawApiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RawApiDefinition : Function2<Scope, ParametersHolder, RawApi> {

    /**
     * The HTTP client comes from the "raw" qualifier, so that named binding must exist or
     * resolution fails.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RawApi =
        RawApiImpl(
            httpClient = scope.get(named("raw")),
            platform = scope.get(),
            logger = scope.get()
        )
}
