/*
 * Koin definition that provides the BetslipStore abstraction, backed by BetslipStoreImpl working
 * on the betslip queries of the BettingDatabase from the scope.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.infrastructure.persistence.BetslipStoreImpl
import com.selrevan.sportsbook.betting.infrastructure.persistence.BettingDatabase
import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The internal modifier keeps this definition visible only inside its Kotlin module.
 */
internal val betslipStoreDefinition: Scope.(ParametersHolder) -> BetslipStore = {
    val bettingDatabase: BettingDatabase = get()
    BetslipStoreImpl(bettingDatabase.betslipQueries)
}
