/*
 * Builds a RecommendationApiImpl for Koin, taking platform and logger by type from the scope.
 */
package com.selrevan

import com.selrevan.api.RecommendationApi
import com.selrevan.api.RecommendationApiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RecommendationApiDefinition : Function2<Scope, ParametersHolder, RecommendationApi> {

    /**
     * Its HTTP client is the one named "recommendation", separate from the "storage" client used
     * by the betting, client and Prem APIs.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RecommendationApi =
        RecommendationApiImpl(
            httpClient = scope.get(named("recommendation")),
            platform = scope.get(),
            logger = scope.get()
        )
}
