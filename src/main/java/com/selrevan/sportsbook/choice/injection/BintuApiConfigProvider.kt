/*
 * Builds a BintuApiConfig from the LinksProvider resolved from the given Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.sportsbook.choice.infrastructure.api.config.bintu.BintuApiConfig

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BintuApiConfigProvider : (Scope, ParametersHolder) -> Any {
    /**
     * Creates a new config on each call and ignores params; it throws if no LinksProvider is
     * registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        BintuApiConfig(
            scope.get<LinksProvider>(),
        )
}
