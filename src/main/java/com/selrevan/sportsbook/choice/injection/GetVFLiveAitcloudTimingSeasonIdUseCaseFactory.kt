/*
 * Creates GetVFLiveAitcloudTimingSeasonIdUseCase for Koin, handing it the
 * GetVFLiveAitcloudTimingsOperation resolved from the invoking scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetVFLiveAitcloudTimingsOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetVFLiveAitcloudTimingSeasonIdUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class GetVFLiveAitcloudTimingSeasonIdUseCaseFactory : Function2<Scope, ParametersHolder,
    GetVFLiveAitcloudTimingSeasonIdUseCase> {
  /**
   * The operation is looked up on every invoke, and the lookup throws if the scope holds no
   * matching definition.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): GetVFLiveAitcloudTimingSeasonIdUseCase =
      GetVFLiveAitcloudTimingSeasonIdUseCase(scope.get<GetVFLiveAitcloudTimingsOperation>())
}
