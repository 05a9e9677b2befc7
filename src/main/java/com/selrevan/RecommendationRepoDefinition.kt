/*
 * Builds a RecommendationRepoImpl for Koin around a RecommendationApi looked up in the scope.
 */
package com.selrevan

import com.selrevan.repo.RecommendationRepo
import com.selrevan.repo.RecommendationRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecommendationRepoDefinition : Function2<Scope, ParametersHolder, RecommendationRepo> {

    /**
     * If no RecommendationApi binding exists, this call throws when Koin resolves the repo.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RecommendationRepo =
        RecommendationRepoImpl(
            recommendationApi = scope.get()
        )
}
