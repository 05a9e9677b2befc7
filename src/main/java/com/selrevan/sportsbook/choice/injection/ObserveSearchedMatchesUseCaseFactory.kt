/*
 * Creates ObserveSearchedMatchesUseCase for Koin from the IMatchDomainQueries resolved in the
 * calling scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.persistance.IMatchDomainQueries
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSearchedMatchesUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class ObserveSearchedMatchesUseCaseFactory : Function2<Scope, ParametersHolder, ObserveSearchedMatchesUseCase> {
  /**
   * Resolution throws if IMatchDomainQueries is not defined in the scope.
   */
  override fun invoke(
    scope: Scope,
    params: ParametersHolder,
  ): ObserveSearchedMatchesUseCase = ObserveSearchedMatchesUseCase(scope.get<IMatchDomainQueries>())
}
