/*
 * Builds a GetRecommendationListByClientIdUseCase around the GetRecommendationListOperation
 * resolved from the Koin scope; the parameters holder is ignored.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetRecommendationListOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetRecommendationListByClientIdUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetRecommendationListByClientIdUseCaseFactory: Function2<Scope, ParametersHolder, Any> {
    /**
     * The return type is narrowed from the Any in Function2, so direct callers get the concrete
     * use case.
     */
    override fun invoke(
        factory: Scope,
        it: ParametersHolder
    ): GetRecommendationListByClientIdUseCase {
        return GetRecommendationListByClientIdUseCase(
            factory.get<GetRecommendationListOperation>()
        )
    }
}
