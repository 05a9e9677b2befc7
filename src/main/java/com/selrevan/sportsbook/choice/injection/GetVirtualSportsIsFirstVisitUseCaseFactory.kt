/*
 * Builds a GetVirtualSportsIsFirstVisitUseCase from a Koin scope by resolving its single
 * constructor dependency, a GetVirtualSportsFlagsOperation.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetVirtualSportsFlagsOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetVirtualSportsIsFirstVisitUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetVirtualSportsIsFirstVisitUseCaseFactory : Function2<Scope, ParametersHolder, GetVirtualSportsIsFirstVisitUseCase> {
  /**
   * If the scope holds no GetVirtualSportsFlagsOperation definition, scope.get throws and no use
   * case is built.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetVirtualSportsIsFirstVisitUseCase = scope.get<GetVirtualSportsFlagsOperation>().let(::GetVirtualSportsIsFirstVisitUseCase)
}
