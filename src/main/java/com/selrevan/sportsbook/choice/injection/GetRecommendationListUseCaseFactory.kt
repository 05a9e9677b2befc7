/*
 * Builds a GetRecommendationListUseCase from the same GetRecommendationListOperation type that the
 * client-id variant also resolves, with parameters ignored.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetRecommendationListOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetRecommendationListUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetRecommendationListUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The declared return is the concrete use case, narrower than the Any in the implemented
     * Function2.
     */
    override fun invoke(
        factory: Scope,
        it: ParametersHolder
    ): GetRecommendationListUseCase {
        return GetRecommendationListUseCase(
            factory.get<GetRecommendationListOperation>()
        )
    }
}
