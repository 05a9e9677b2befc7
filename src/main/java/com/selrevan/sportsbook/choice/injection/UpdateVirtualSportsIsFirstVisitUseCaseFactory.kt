/*
 * Provides Koin with an UpdateVirtualSportsIsFirstVisitUseCase built from the
 * UpdateVirtualSportsFlagsOperation resolved from the scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.UpdateVirtualSportsFlagsOperation
import com.selrevan.sportsbook.choice.domain.usecase.UpdateVirtualSportsIsFirstVisitUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateVirtualSportsIsFirstVisitUseCaseFactory : Function2<Scope, ParametersHolder, UpdateVirtualSportsIsFirstVisitUseCase> {
  /**
   * The same operation type also feeds UpdateVirtualSportsLastSelectedRegionIdUseCase, so both
   * update use cases resolve one flags operation type.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateVirtualSportsIsFirstVisitUseCase = scope.get<UpdateVirtualSportsFlagsOperation>().let(::UpdateVirtualSportsIsFirstVisitUseCase)
}
