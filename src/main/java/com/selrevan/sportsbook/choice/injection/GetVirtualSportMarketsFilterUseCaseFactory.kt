/*
 * Creates GetVirtualSportMarketsFilterUseCase for Koin, supplying the
 * GetVirtualSportMarketsFilterOperation resolved from the calling scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetVirtualSportMarketsFilterOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetVirtualSportMarketsFilterUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class GetVirtualSportMarketsFilterUseCaseFactory : Function2<Scope, ParametersHolder,
    GetVirtualSportMarketsFilterUseCase> {
  /**
   * The operation is resolved by its declared type, so the use case gets whatever implementation
   * the scope binds to that type; if there is no binding, the call throws.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): GetVirtualSportMarketsFilterUseCase {
    return GetVirtualSportMarketsFilterUseCase(scope.get<GetVirtualSportMarketsFilterOperation>())
  }
}
