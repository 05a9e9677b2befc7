/*
 * Creates GetVirtualSportOffersUseCase for Koin from the GetVirtualSportOffersOperation resolved
 * in the calling scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetVirtualSportOffersOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetVirtualSportOffersUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class GetVirtualSportOffersUseCaseFactory : Function2<Scope, ParametersHolder,
    GetVirtualSportOffersUseCase> {
  /**
   * scope.get throws when GetVirtualSportOffersOperation has no definition reachable from this
   * scope.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): GetVirtualSportOffersUseCase {
    return GetVirtualSportOffersUseCase(scope.get<GetVirtualSportOffersOperation>())
  }
}
