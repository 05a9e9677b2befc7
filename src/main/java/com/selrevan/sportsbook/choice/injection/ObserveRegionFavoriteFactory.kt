/*
 * Builds an ObserveRegionFavoriteUseCase over the IFavoriteRegionDomainQueries resolved from the
 * given Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteRegionDomainQueries
import com.selrevan.sportsbook.choice.domain.usecase.ObserveRegionFavoriteUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ObserveRegionFavoriteFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * No parameters are read; scope.get throws if the queries type has no definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ObserveRegionFavoriteUseCase(scope.get<IFavoriteRegionDomainQueries>())
}
