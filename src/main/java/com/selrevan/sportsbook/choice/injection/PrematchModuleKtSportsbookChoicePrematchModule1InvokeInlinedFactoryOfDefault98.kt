/*
 * Provides Koin with an UpdateBetslipItemsUseCase built around the BetslipCache resolved from the
 * scope, its only constructor argument.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipCache
import com.selrevan.sportsbook.choice.domain.usecase.UpdateBetslipItemsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchModuleKtSportsbookChoicePrematchModule1InvokeInlinedFactoryOfDefault98 : Function2<Scope, ParametersHolder, UpdateBetslipItemsUseCase> {
  /**
   * The cache is taken from the scope as it is, and this factory creates no cache of its own.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateBetslipItemsUseCase = scope.get<BetslipCache>().let(::UpdateBetslipItemsUseCase)
}
