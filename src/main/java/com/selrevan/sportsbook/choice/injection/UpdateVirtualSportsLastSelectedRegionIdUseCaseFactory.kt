/*
 * Provides Koin with an UpdateVirtualSportsLastSelectedRegionIdUseCase built from the
 * UpdateVirtualSportsFlagsOperation resolved from the scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.UpdateVirtualSportsFlagsOperation
import com.selrevan.sportsbook.choice.domain.usecase.UpdateVirtualSportsLastSelectedRegionIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateVirtualSportsLastSelectedRegionIdUseCaseFactory : Function2<Scope, ParametersHolder, UpdateVirtualSportsLastSelectedRegionIdUseCase> {
  /**
   * The lookup is by type only, with no qualifier, so this use case gets whatever default
   * UpdateVirtualSportsFlagsOperation definition the scope holds.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateVirtualSportsLastSelectedRegionIdUseCase = scope.get<UpdateVirtualSportsFlagsOperation>().let(::UpdateVirtualSportsLastSelectedRegionIdUseCase)
}
