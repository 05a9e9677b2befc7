/*
 * Builds a GetFavouriteLeaguesOperationImpl on each invocation, taking the favourite-league domain
 * queries from the given Koin scope and ignoring the parameters holder.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteLeagueDomainQueries
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetFavouriteLeaguesOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetFavouriteLeaguesOperationFactory : Function2<Scope, ParametersHolder, GetFavouriteLeaguesOperationImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetFavouriteLeaguesOperationImpl {
        // Koin's get throws if no IFavoriteLeagueDomainQueries binding can be reached from this
        // scope when the factory runs.
        return GetFavouriteLeaguesOperationImpl(
            scope.get<IFavoriteLeagueDomainQueries>()
        )
    }
}
