/*
 * Supplies a BetslipRecommendationOperationImpl to Koin, wired with an ApiManager and a
 * RecommendationApiConfig rather than the BettingApiConfig that the ticket operations here use.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.betting.infrastructure.api.config.RecommendationApiConfig
import com.selrevan.sportsbook.betting.infrastructure.api.operation.BetslipRecommendationOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BetslipRecommendationOperationDefinition : (Scope, ParametersHolder) -> BetslipRecommendationOperationImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): BetslipRecommendationOperationImpl {
        // Each run of invoke constructs a new object, and the place where this definition is
        // registered decides how often invoke runs.
        return BetslipRecommendationOperationImpl(
            scope.get(ApiManager::class),
            scope.get(RecommendationApiConfig::class)
        )
    }
}
