/*
 * Supplies Koin with a GetBetGamesLastSelectedRegionIdUseCase, built by resolving a
 * GetBetGamesLastSelectedRegionIdOperation from the scope and passing it to the use case
 * constructor.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetBetGamesLastSelectedRegionIdOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesLastSelectedRegionIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchModuleKtSportsbookChoicePrematchModule1InvokeInlinedFactoryOfDefault94 : Function2<Scope, ParametersHolder, GetBetGamesLastSelectedRegionIdUseCase> {
  /**
   * The lookup is by type with no qualifier, so the use case gets the scope's default definition
   * of the operation.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetBetGamesLastSelectedRegionIdUseCase = scope.get<GetBetGamesLastSelectedRegionIdOperation>().let(::GetBetGamesLastSelectedRegionIdUseCase)
}
