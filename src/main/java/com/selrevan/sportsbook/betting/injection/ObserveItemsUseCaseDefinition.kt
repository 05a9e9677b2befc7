/*
 * Builds an ObserveItemsUseCase for Koin, backing it with whatever BetslipCache the calling scope
 * binds.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipCache
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ObserveItemsUseCaseDefinition : Function2<Scope, ParametersHolder, ObserveItemsUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ObserveItemsUseCase {
        // The lookup key is the BetslipCache interface, not BetslipCacheImpl, so the concrete
        // cache must be registered under the interface to be found here.
        val betslipCache = scope.get<BetslipCache>(clazz = BetslipCache::class)
        return ObserveItemsUseCase(
            cache = betslipCache
        )
    }
}
