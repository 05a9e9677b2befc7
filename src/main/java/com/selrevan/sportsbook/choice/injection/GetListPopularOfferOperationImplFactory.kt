/*
 * Creates a GetListPopularOfferOperationImpl by pulling an ApiManager and a PrematchApiConfig out
 * of the given Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.infrastructure.api.config.prematch.PrematchApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetListPopularOfferOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetListPopularOfferOperationImplFactory {

    fun create(scope: Scope, parametersHolder: ParametersHolder): GetListPopularOfferOperationImpl {
        // The two lookups are made in constructor order. Koin's get throws if either type has no
        // definition in the scope, so create never returns a half-built operation.
        return GetListPopularOfferOperationImpl(
            scope.get<ApiManager>(),
            scope.get<PrematchApiConfig>()
        )
    }
}
