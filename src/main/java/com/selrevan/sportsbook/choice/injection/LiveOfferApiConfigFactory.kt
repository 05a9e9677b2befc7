/*
 * Builds a LiveOfferApiConfig from the LinksProvider in the Koin scope;
 * RefreshLiveMatchOperationFactory resolves a LiveOfferApiConfig by type when it runs.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.sportsbook.choice.infrastructure.api.config.live.LiveOfferApiConfig

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LiveOfferApiConfigFactory : Function2<Scope, ParametersHolder, LiveOfferApiConfig> {
    override fun invoke(scope: Scope, p2: ParametersHolder): LiveOfferApiConfig {
        return LiveOfferApiConfig(
            scope.get<LinksProvider>()
        )
    }
}
