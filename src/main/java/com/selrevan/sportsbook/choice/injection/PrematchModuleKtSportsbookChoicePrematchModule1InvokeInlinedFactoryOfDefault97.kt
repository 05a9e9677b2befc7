/*
 * Provides Koin with a GetBetGamesFiltersUseCase whose only dependency is the
 * ConfigurationProvider resolved from the scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesFiltersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchModuleKtSportsbookChoicePrematchModule1InvokeInlinedFactoryOfDefault97 : Function2<Scope, ParametersHolder, GetBetGamesFiltersUseCase> {
  /**
   * scope.get throws when no ConfigurationProvider is registered, so the use case cannot be
   * constructed.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetBetGamesFiltersUseCase = scope.get<ConfigurationProvider>().let(::GetBetGamesFiltersUseCase)
}
