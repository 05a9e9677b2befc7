/*
 * Builds a BonusSerieSocketConfig for Koin. The object has the shape of a Koin definition: it
 * takes the resolving Scope and the call parameters, and it pulls the client info cache and the
 * links provider from that scope.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.infrastructure.api.config.BonusSerieSocketConfig
import com.selrevan.core.domain.services.LinksProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BonusSerieSocketConfigDefinition : Function2<Scope, ParametersHolder, BonusSerieSocketConfig> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): BonusSerieSocketConfig =
        BonusSerieSocketConfig(
            clientInfoCache = scope.get<ClientInfoCache>(),
            linksProvider = scope.get<LinksProvider>(),
        )
}
