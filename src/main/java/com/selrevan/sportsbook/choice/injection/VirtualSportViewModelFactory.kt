/*
 * Supplies VirtualSportViewModel to Koin through a lambda rather than a class, resolving all
 * eighteen constructor dependencies from the scope by their parameter types.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Being internal, this value is visible only inside its module, and the underscore marks the
 * ParametersHolder as unused. Each get() fails at creation time if its type has no definition. The
 * trailing comma after the last argument is valid Kotlin and has no effect.
 */
internal val virtualSportViewModelFactory: (Scope, ParametersHolder) -> VirtualSportViewModel = { scope: Scope, _: ParametersHolder ->
    VirtualSportViewModel(
        getVirtualSportMarketsFilterUseCase = scope.get(),
        getVirtualSportOffersUseCase = scope.get(),
        getVBLLiveAitcloudTimingSeasonIdUseCase = scope.get(),
        getVFLiveAitcloudTimingSeasonIdUseCase = scope.get(),
        getCurrentClientInfoUseCase = scope.get(),
        updateVirtualSportsLastSelectedRegionIdUseCase = scope.get(),
        updateVirtualSportsIsFirstVisitUseCase = scope.get(),
        analytics = scope.get(),
        toggleItemUseCase = scope.get(),
        setVSModalShownUseCase = scope.get(),
        updateBetslipItemsUseCase = scope.get(),
        setVirtualSportAllOffersUseCase = scope.get(),
        observeVirtualSportAllOffersUseCase = scope.get(),
        observeItemsUseCase = scope.get(),
        getVirtualSportsIsFirstVisitUseCase = scope.get(),
        getVirtualSportsLastSelectedRegionIdUseCase = scope.get(),
        getVirtualSportConfigUseCase = scope.get(),
        changeActiveTypeUseCase = scope.get(),
    )
}
