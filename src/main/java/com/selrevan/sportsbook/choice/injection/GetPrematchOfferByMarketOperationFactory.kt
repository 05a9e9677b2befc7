/*
 * Builds GetPrematchOfferByMarketOperationImpl for Koin by resolving both constructor dependencies
 * from the given scope, ignoring the passed parameters.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetPrematchOfferByMarketOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements the plain two-argument function type, so an instance can be registered where Koin
 * expects a definition of type Scope.(ParametersHolder) -> T.
 */
class GetPrematchOfferByMarketOperationFactory : (Scope, ParametersHolder) -> GetPrematchOfferByMarketOperationImpl {

    // Resolves the ApiManager and the PrematchApiConfig, in this order
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetPrematchOfferByMarketOperationImpl =
        GetPrematchOfferByMarketOperationImpl(
            scope.get(),
            scope.get()
        )
}
