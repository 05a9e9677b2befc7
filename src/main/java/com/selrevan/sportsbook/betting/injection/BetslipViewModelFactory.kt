package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.ui.betslip.BetslipViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All twelve dependencies are resolved by parameter type. A missing binding fails only when this
 * factory runs, not when the module loads.
 */
val betslipViewModelFactory: Scope.(ParametersHolder) -> BetslipViewModel = {
    BetslipViewModel(
        betslipCache = get(),
        settingsCache = get(),
        addItemUseCase = get(),
        removeItemUseCase = get(),
        transformCouponUseCase = get(),
        observeClientInfoUseCase = get(),
        observeActiveAccountTypeUseCase = get(),
        processPrematchOddDeeplinkUseCase = get(),
        processLiveOddDeeplinkUseCase = get(),
        betslipAnalytics = get(),
        hapticTool = get(),
        loadBetslipFeatureFlagsUseCase = get()
    )
}
