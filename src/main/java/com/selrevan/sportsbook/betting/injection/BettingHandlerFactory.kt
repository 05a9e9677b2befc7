/*
 * Koin definition that builds BettingHandler from its use cases, client info lookup, cloud
 * logging, analytics and an execution scope, all resolved by type.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.ui.betslip.handler.BettingHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val bettingHandlerFactory: Scope.(ParametersHolder) -> BettingHandler = {
    BettingHandler(
        useCases = get(),
        getCurrentClientInfoUseCase = get(),
        logCloudUseCase = get(),
        analytics = get(),
        executionScope = get()
    )
}
