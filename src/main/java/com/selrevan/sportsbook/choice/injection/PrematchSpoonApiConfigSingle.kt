/*
 * Builds the SpoonApiConfig from five dependencies that Koin resolves in the calling scope. The
 * parameters passed at lookup go unused.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.sportsbook.choice.infrastructure.api.config.spoon.SpoonApiConfig

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchSpoonApiConfigSingle : Function2<Scope, ParametersHolder, SpoonApiConfig> {
    /**
     * The values are positional and fetched left to right, so their order must follow
     * SpoonApiConfig's constructor. The trailing comma has no effect, and any unresolvable type
     * makes Koin throw.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = SpoonApiConfig(
        scope.get<PlatformInfo>(),
        scope.get<UUID>(),
        scope.get<AppIdStore>(),
        scope.get<DataServerEnvironmentStore>(),
        scope.get<LinksProvider>(),
    )
}
