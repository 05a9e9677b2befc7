/*
 * Creates GetPrematchDataListFlowUseCase for Koin from two operations resolved in the scope: one
 * for all prematch data and one for prematch data by sport.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetObservableAllPrematchDataOperation
import com.selrevan.sportsbook.choice.domain.operation.GetObservablePrematchDataBySportOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchDataListFlowUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class GetPrematchDataListFlowUseCaseFactory : Function2<Scope, ParametersHolder,
    GetPrematchDataListFlowUseCase> {
  /**
   * The arguments follow the constructor's order, with the all-data operation first; a missing
   * definition for either type makes construction throw.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): GetPrematchDataListFlowUseCase =
      GetPrematchDataListFlowUseCase(
          scope.get<GetObservableAllPrematchDataOperation>(),
          scope.get<GetObservablePrematchDataBySportOperation>(),
      )
}
