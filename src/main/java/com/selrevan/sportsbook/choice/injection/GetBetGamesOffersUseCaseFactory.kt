/*
 * Creates GetBetGamesOffersUseCase for Koin from the GetBetGamesOffersOperation found in the
 * invoking scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetBetGamesOffersOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesOffersUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class GetBetGamesOffersUseCaseFactory : Function2<Scope, ParametersHolder,
    GetBetGamesOffersUseCase> {
  /**
   * Resolution fails with a Koin exception if no definition for that operation can be reached from
   * the scope.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): GetBetGamesOffersUseCase =
      GetBetGamesOffersUseCase(scope.get<GetBetGamesOffersOperation>())
}
