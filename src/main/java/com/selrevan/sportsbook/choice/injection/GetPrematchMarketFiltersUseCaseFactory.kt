/*
 * Creates GetPrematchMarketFiltersUseCase for Koin, supplying the GetMarketFiltersOperation
 * resolved from the calling scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetMarketFiltersOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchMarketFiltersUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class GetPrematchMarketFiltersUseCaseFactory : Function2<Scope, ParametersHolder,
    GetPrematchMarketFiltersUseCase> {
  /**
   * No other dependency is needed; a missing GetMarketFiltersOperation definition makes scope.get
   * throw.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): GetPrematchMarketFiltersUseCase =
      GetPrematchMarketFiltersUseCase(scope.get<GetMarketFiltersOperation>())
}
