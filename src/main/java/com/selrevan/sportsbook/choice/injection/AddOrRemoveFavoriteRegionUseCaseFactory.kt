/*
 * Creates AddOrRemoveFavoriteRegionUseCase for Koin, passing in the favorite-region queries
 * resolved from the calling scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteRegionDomainQueries
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteRegionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class AddOrRemoveFavoriteRegionUseCaseFactory : Function2<Scope, ParametersHolder,
    AddOrRemoveFavoriteRegionUseCase> {
  /**
   * scope.get throws when IFavoriteRegionDomainQueries has no definition, so that binding must be
   * registered before this runs.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): AddOrRemoveFavoriteRegionUseCase =
      AddOrRemoveFavoriteRegionUseCase(scope.get<IFavoriteRegionDomainQueries>())
}
