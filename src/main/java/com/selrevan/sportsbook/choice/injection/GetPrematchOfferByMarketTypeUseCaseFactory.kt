/*
 * Creates GetPrematchOfferByMarketTypeUseCase for Koin from the GetPrematchOfferByMarketOperation
 * resolved in the calling scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetPrematchOfferByMarketOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchOfferByMarketTypeUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class GetPrematchOfferByMarketTypeUseCaseFactory : Function2<Scope, ParametersHolder,
    GetPrematchOfferByMarketTypeUseCase> {
  /**
   * The block body with return behaves the same as the expression bodies elsewhere; scope.get
   * throws if the operation is undefined.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): GetPrematchOfferByMarketTypeUseCase {
    return GetPrematchOfferByMarketTypeUseCase(scope.get<GetPrematchOfferByMarketOperation>())
  }
}
