/*
 * Creates PrematchRegionViewModel for Koin by resolving all fifteen constructor arguments from the
 * scope by parameter type, ignoring the ParametersHolder. Each dependency, args included, must
 * therefore have a definition reachable from that scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.ui.prematch.region.PrematchRegionViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchRegionViewModelFactory : (Scope, ParametersHolder) -> PrematchRegionViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PrematchRegionViewModel {
        // Named arguments tie each resolved value to its parameter, so reordering these lines
        // changes nothing. A missing definition makes Koin throw when the factory runs.
        return PrematchRegionViewModel(
            args = scope.get(),
            observeSportUseCase = scope.get(),
            observeRegionUseCase = scope.get(),
            getObservablePrematchTimeFilterUseCase = scope.get(),
            getPrematchTimeFilterUseCase = scope.get(),
            getMarketFiltersUseCase = scope.get(),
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
}
