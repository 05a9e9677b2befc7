/*
 * Builds the FeaturedEventApiConfig from four dependencies that Koin resolves in the calling
 * scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.sportsbook.choice.infrastructure.api.config.featuredEvents.FeaturedEventApiConfig

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchFeaturedEventApiConfigSingle :
    Function2<Scope, ParametersHolder, FeaturedEventApiConfig> {
    /**
     * Unlike BetboosterApiConfig, this config takes no DataServerEnvironmentStore. The arguments
     * are positional, so the order of the get calls must follow FeaturedEventApiConfig's
     * constructor.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = FeaturedEventApiConfig(
        scope.get<PlatformInfo>(),
        scope.get<UUID>(),
        scope.get<AppIdStore>(),
        scope.get<LinksProvider>()
    )
}
