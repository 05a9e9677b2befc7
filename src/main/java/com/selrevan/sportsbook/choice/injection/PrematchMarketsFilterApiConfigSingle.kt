/*
 * Builds the MarketsFilterApiConfig from the same five platform, identity, app-id, environment and
 * link dependencies that BetboosterApiConfig receives, all taken from the Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.sportsbook.choice.infrastructure.api.config.market.MarketsFilterApiConfig

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchMarketsFilterApiConfigSingle :
    Function2<Scope, ParametersHolder, MarketsFilterApiConfig> {
    /**
     * The dependencies are resolved in the listed order and passed by position, so reordering them
     * without changing the constructor would hand the wrong values in. A missing definition makes
     * Koin throw.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = MarketsFilterApiConfig(
        scope.get<PlatformInfo>(),
        scope.get<UUID>(),
        scope.get<AppIdStore>(),
        scope.get<DataServerEnvironmentStore>(),
        scope.get<LinksProvider>()
    )
}
