/*
 * Creates GetVBLLiveAitcloudTimingSeasonIdUseCase for Koin, handing it the
 * GetVBLLiveAitcloudTimingsOperation resolved from the invoking scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetVBLLiveAitcloudTimingsOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetVBLLiveAitcloudTimingSeasonIdUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class GetVBLLiveAitcloudTimingSeasonIdUseCaseFactory : Function2<Scope, ParametersHolder,
    GetVBLLiveAitcloudTimingSeasonIdUseCase> {
  /**
   * The operation is looked up on every invoke, and the lookup throws if the scope holds no
   * matching definition.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): GetVBLLiveAitcloudTimingSeasonIdUseCase =
      GetVBLLiveAitcloudTimingSeasonIdUseCase(scope.get<GetVBLLiveAitcloudTimingsOperation>())
}
