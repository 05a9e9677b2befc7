/*
 * Creates AddOrRemoveFavoriteLeagueUseCase for Koin, passing in the favorite-league queries
 * resolved from the calling scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteLeagueDomainQueries
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteLeagueUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Scope comes first, so this class fits a Koin definition lambda that takes a scope receiver and
 * parameters.
 */
public class AddOrRemoveFavoriteLeagueUseCaseFactory : Function2<Scope, ParametersHolder,
    AddOrRemoveFavoriteLeagueUseCase> {
  override fun invoke(scope: Scope, params: ParametersHolder): AddOrRemoveFavoriteLeagueUseCase =
      AddOrRemoveFavoriteLeagueUseCase(scope.get<IFavoriteLeagueDomainQueries>())
}
