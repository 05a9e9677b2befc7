/*
 * Provides Koin with a GetHomeProductsMenuUseCase whose only dependency is the
 * ConfigurationProvider resolved from the scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.usecase.GetHomeProductsMenuUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchModuleKtSportsbookChoicePrematchModule1InvokeInlinedFactoryOfDefault99 : Function2<Scope, ParametersHolder, GetHomeProductsMenuUseCase> {
  /**
   * A missing ConfigurationProvider definition makes scope.get throw, so no menu use case is
   * built.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetHomeProductsMenuUseCase = scope.get<ConfigurationProvider>().let(::GetHomeProductsMenuUseCase)
}
