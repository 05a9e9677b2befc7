/*
 * Creates a GetListOfferOperationImpl from an ApiManager and a PrematchApiConfig, both taken from
 * the supplied Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.infrastructure.api.config.prematch.PrematchApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetListOfferOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetListOfferOperationImplFactory {

    fun create(scope: Scope, parametersHolder: ParametersHolder): GetListOfferOperationImpl {
        // It asks for the same two dependency types as GetListPopularOfferOperationImplFactory, so
        // both operations are configured from whatever PrematchApiConfig the scope provides.
        return GetListOfferOperationImpl(
            scope.get<ApiManager>(),
            scope.get<PrematchApiConfig>()
        )
    }
}
