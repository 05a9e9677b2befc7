/*
 * Builds the BetboosterApiConfig for Koin from five dependencies it looks up in the calling scope,
 * and ignores any parameters passed at lookup.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.sportsbook.choice.infrastructure.api.config.betbooster.BetboosterApiConfig

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchBetboosterApiConfigSingle : Function2<Scope, ParametersHolder, BetboosterApiConfig> {
    /**
     * The arguments are positional and resolved left to right, so their order must match the
     * constructor's. If any type has no definition in the scope, Koin throws before the config is
     * built.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = BetboosterApiConfig(
        scope.get<PlatformInfo>(),
        scope.get<UUID>(),
        scope.get<AppIdStore>(),
        scope.get<DataServerEnvironmentStore>(),
        scope.get<LinksProvider>()
    )
}
