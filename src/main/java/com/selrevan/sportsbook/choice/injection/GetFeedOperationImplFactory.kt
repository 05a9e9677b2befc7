/*
 * Assembles a GetFeedOperationImpl from five dependencies resolved out of a Koin scope: a
 * ConfigurationProvider plus the GetRecommendationListOperation, GetListPopularOfferOperation,
 * GetHomeBannersOperation and GetPrematchMatchOperation interfaces.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.operation.GetHomeBannersOperation
import com.selrevan.sportsbook.choice.domain.operation.GetListPopularOfferOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchMatchOperation
import com.selrevan.sportsbook.choice.domain.operation.GetRecommendationListOperation
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetFeedOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetFeedOperationImplFactory {
    fun create(scope: Scope, parametersHolder: ParametersHolder): GetFeedOperationImpl {
        // Arguments are passed by position, so their order must follow the GetFeedOperationImpl
        // constructor. Each lookup is by type, and one missing definition makes Koin's get throw
        // before any instance is built.
        return GetFeedOperationImpl(
            scope.get<ConfigurationProvider>(),
            scope.get<GetRecommendationListOperation>(),
            scope.get<GetListPopularOfferOperation>(),
            scope.get<GetHomeBannersOperation>(),
            scope.get<GetPrematchMatchOperation>()
        )
    }
}
