/*
 * Builds a BetslipCacheImpl for Koin by resolving a BetslipStore from the calling scope and
 * handing it in as the cache's store.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.infrastructure.persistence.BetslipCacheImpl
import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BetslipCacheImplDefinition : Function2<Scope, ParametersHolder, BetslipCacheImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BetslipCacheImpl {
        // The lookup is by the BetslipStore type, so the scope needs a binding for it before this
        // runs.
        val betslipStore = scope.get<BetslipStore>(clazz = BetslipStore::class)

        return BetslipCacheImpl(
            store = betslipStore
        )
    }
}
