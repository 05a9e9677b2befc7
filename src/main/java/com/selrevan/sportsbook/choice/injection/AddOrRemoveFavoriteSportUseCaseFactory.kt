/*
 * Creates AddOrRemoveFavoriteSportUseCase for Koin, passing in the favorite-sport queries resolved
 * from the calling scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteSportDomainQueries
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteSportUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class AddOrRemoveFavoriteSportUseCaseFactory : Function2<Scope, ParametersHolder,
    AddOrRemoveFavoriteSportUseCase> {
  /**
   * Each call resolves the queries again, so the use case gets whatever instance the scope hands
   * out at that moment.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): AddOrRemoveFavoriteSportUseCase =
      AddOrRemoveFavoriteSportUseCase(scope.get<IFavoriteSportDomainQueries>())
}
