/*
 * Builds a FetchBetslipRecommendationUseCase for Koin by resolving the
 * BetslipRecommendationOperation from the calling scope and passing it as the recommendations
 * operation.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.domain.api.operation.BetslipRecommendationOperation
import com.selrevan.sportsbook.betting.domain.usecase.FetchBetslipRecommendationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FetchBetslipRecommendationUseCaseDefinition : Function2<Scope, ParametersHolder, FetchBetslipRecommendationUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): FetchBetslipRecommendationUseCase {
        // The lookup is by the operation interface, so the binding in the scope decides which
        // implementation the use case calls.
        val betslipRecommendationOperation = scope.get<BetslipRecommendationOperation>(clazz = BetslipRecommendationOperation::class)
        return FetchBetslipRecommendationUseCase(
            recommendationsOperation = betslipRecommendationOperation,
        )
    }
}
