/*
 * Creates an AddRemoveFavoriteMarketOperationImpl backed by FavoriteMarketDomainQueries resolved
 * from the given Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.persistence.FavoriteMarketDomainQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.AddRemoveFavoriteMarketOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddRemoveFavoriteMarketOperationFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Parameters are ignored, and Koin's scope.get throws when no FavoriteMarketDomainQueries
     * definition can be resolved.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return AddRemoveFavoriteMarketOperationImpl(scope.get<FavoriteMarketDomainQueries>())
    }

}
