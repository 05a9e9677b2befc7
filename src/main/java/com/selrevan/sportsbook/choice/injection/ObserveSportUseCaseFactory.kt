/*
 * Creates ObserveSportUseCase for Koin from the GetPrematchSportOperation resolved in the calling
 * scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetPrematchSportOperation
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSportUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class ObserveSportUseCaseFactory : Function2<Scope, ParametersHolder, ObserveSportUseCase> {
  /**
   * A missing GetPrematchSportOperation definition makes this call throw.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ObserveSportUseCase =
      ObserveSportUseCase(scope.get<GetPrematchSportOperation>())
}
