/*
 * Creates RecommendationViewModel for Koin from two use cases resolved out of the scope. The
 * ParametersHolder is ignored, so callers cannot pass values in through it.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.ui.recommendation.RecommendationViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RecommendationViewModelFactory : (Scope, ParametersHolder) -> RecommendationViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RecommendationViewModel =
        RecommendationViewModel(
            getRecommendationListUseCase = scope.get(),
            getRecommendationClientIdListUseCase = scope.get()
        )
}
