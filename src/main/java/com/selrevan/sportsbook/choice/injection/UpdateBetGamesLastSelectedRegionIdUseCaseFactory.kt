/*
 * Provides Koin with an UpdateBetGamesLastSelectedRegionIdUseCase built from the
 * UpdateBetGamesLastSelectedRegionIdOperation resolved from the scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.UpdateBetGamesLastSelectedRegionIdOperation
import com.selrevan.sportsbook.choice.domain.usecase.UpdateBetGamesLastSelectedRegionIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateBetGamesLastSelectedRegionIdUseCaseFactory : Function2<Scope, ParametersHolder, UpdateBetGamesLastSelectedRegionIdUseCase> {
  /**
   * Mirrors the factory for the matching Get use case, which resolves
   * GetBetGamesLastSelectedRegionIdOperation instead. scope.get throws if this operation is not
   * registered.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateBetGamesLastSelectedRegionIdUseCase = scope.get<UpdateBetGamesLastSelectedRegionIdOperation>().let(::UpdateBetGamesLastSelectedRegionIdUseCase)
}
