/*
 * Builds the RecommendationApiConfig for Koin from five dependencies in the calling scope. Lookup
 * parameters play no part.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.sportsbook.choice.infrastructure.api.config.recommendation.RecommendationApiConfig

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchRecommendationApiConfigSingle : Function2<Scope, ParametersHolder, RecommendationApiConfig> {
    /**
     * The argument order must match RecommendationApiConfig's constructor. Resolution stops at the
     * first type the scope cannot provide, and Koin throws.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = RecommendationApiConfig(
        scope.get<PlatformInfo>(),
        scope.get<UUID>(),
        scope.get<AppIdStore>(),
        scope.get<DataServerEnvironmentStore>(),
        scope.get<LinksProvider>()
    )
}
