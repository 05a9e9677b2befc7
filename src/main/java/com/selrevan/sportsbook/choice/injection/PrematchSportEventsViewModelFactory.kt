/*
 * Creates PrematchSportEventsViewModel for Koin from thirteen dependencies, each resolved from the
 * scope by the type of the parameter it is named for. The ParametersHolder is never read.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.ui.prematch.sport.sportEvents.PrematchSportEventsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchSportEventsViewModelFactory : (Scope, ParametersHolder) -> PrematchSportEventsViewModel {

    /**
     * Each scope.get() infers its requested type from the named constructor parameter. The call
     * fails with a Koin resolution error if any of these types, args included, lacks a definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PrematchSportEventsViewModel =
        PrematchSportEventsViewModel(
            args = scope.get(),
            getMarketFiltersUseCase = scope.get(),
            getObservablePrematchTimeFilterUseCase = scope.get(),
            getPrematchTimeFilterUseCase = scope.get(),
            getPrematchOfferByMarketTypeUseCase = scope.get(),
            setPrematchTimeFilterUseCase = scope.get(),
            observeSelectedMarketTypeUseCase = scope.get(),
            setSelectedMarketTypeUseCase = scope.get(),
            getFeaturedEventsUseCase = scope.get(),
            toggleItemUseCase = scope.get(),
            observeItemsUseCase = scope.get(),
            getLinksUseCase = scope.get(),
            hapticTool = scope.get()
        )
}
