/*
 * Creates a GetObservableFavoriteMarketsOperationImpl over the FavoriteMarketDomainQueries taken
 * from the Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.persistence.FavoriteMarketDomainQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetObservableFavoriteMarketsOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetObservableFavoriteMarketsOperationFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Resolves the same FavoriteMarketDomainQueries type as
     * AddRemoveFavoriteMarketOperationFactory, and params are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetObservableFavoriteMarketsOperationImpl(scope.get<FavoriteMarketDomainQueries>())
    }

}
