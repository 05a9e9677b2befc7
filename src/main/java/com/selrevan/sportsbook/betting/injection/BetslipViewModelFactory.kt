/*
 * Koin definition that assembles BetslipViewModel from twelve dependencies, each resolved from the
 * scope.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.ui.betslip.BetslipViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get() infers its type from the parameter it fills, so a new constructor parameter needs a
 * matching binding in a loaded module.
 */
val betslipViewModelFactory: Scope.(ParametersHolder) -> BetslipViewModel = {
    BetslipViewModel(
        bettingCache = get(),
        settingsCache = get(),
        addItem = get(),
        removeItem = get(),
        transform = get(),
        observeClientInfo = get(),
        observeActiveAccountType = get(),
        processPrematchOddDeeplinkUseCase = get(),
        processLiveOddDeeplinkUseCase = get(),
        analytics = get(),
        hapticTool = get(),
        loadBetslipFeatureFlagsUseCase = get()
    )
}
