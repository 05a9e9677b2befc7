/*
 * Builds the recommendation list operation for Koin from the scope's ApiManager and
 * RecommendationApiConfig, both of which must be registered before this factory runs, since get
 * fails when a definition is missing.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.infrastructure.api.config.recommendation.RecommendationApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetRecommendationListOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 fun Scope.GetRecommendationListOperationFactory(it: ParametersHolder) =
    GetRecommendationListOperationImpl(get<ApiManager>(), get<RecommendationApiConfig>())
