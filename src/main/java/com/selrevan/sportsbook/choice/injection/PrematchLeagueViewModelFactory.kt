/*
 * Assembles a PrematchLeagueViewModel for Koin by resolving its arguments and seventeen
 * collaborators from the scope on each call. The collaborators cover observing sport, league and
 * region data, reading and writing the prematch time filter and selected market type, and
 * favourite league handling. They also include featured events, links, betting item toggling and
 * observation, and the haptic tool. The last three are resolved the same way in the event detail
 * odds factory.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteLeagueUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetFeaturedEventsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetLinksUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetObservablePrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchMarketFiltersUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchOfferByMarketTypeUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLeagueFavouriteStateUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLeagueUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveRegionUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSelectedMarketTypeUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSportUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetPrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetSelectedMarketTypeUseCase
import com.selrevan.sportsbook.choice.ui.prematch.league.PrematchLeagueArgs
import com.selrevan.sportsbook.choice.ui.prematch.league.PrematchLeagueViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchLeagueViewModelFactory
    : Function2<Scope, ParametersHolder, PrematchLeagueViewModel> {
    // Only the scope is used. PrematchLeagueArgs must be resolvable there, because nothing is read
    // from the parameters holder.
    override fun invoke(scope: Scope, parameters: ParametersHolder): PrematchLeagueViewModel {
        // Each argument expression is evaluated before the constructor runs, so one missing
        // binding aborts creation with an exception. The time filter is resolved three times: once
        // as an observable getter, once as a one-shot getter and once as a setter. These are
        // independent lookups, so whether they share state depends on how the scope defines them.
        // The selected market type likewise has separate observe and set use cases.
        return PrematchLeagueViewModel(
            args = scope.get<PrematchLeagueArgs>(),
            observeSportUseCase = scope.get<ObserveSportUseCase>(),
            observeLeagueUseCase = scope.get<ObserveLeagueUseCase>(),
            addOrRemoveFavoriteLeagueUseCase = scope.get<AddOrRemoveFavoriteLeagueUseCase>(),
            getObservablePrematchTimeFilterUseCase = scope.get<GetObservablePrematchTimeFilterUseCase>(),
            getPrematchTimeFilterUseCase = scope.get<GetPrematchTimeFilterUseCase>(),
            getPrematchMarketFiltersUseCase = scope.get<GetPrematchMarketFiltersUseCase>(),
            observeRegionUseCase = scope.get<ObserveRegionUseCase>(),
            getPrematchOfferByMarketTypeUseCase = scope.get<GetPrematchOfferByMarketTypeUseCase>(),
            setPrematchTimeFilterUseCase = scope.get<SetPrematchTimeFilterUseCase>(),
            observeLeagueFavouriteStateUseCase = scope.get<ObserveLeagueFavouriteStateUseCase>(),
            observeSelectedMarketTypeUseCase = scope.get<ObserveSelectedMarketTypeUseCase>(),
            setSelectedMarketTypeUseCase = scope.get<SetSelectedMarketTypeUseCase>(),
            getFeaturedEventsUseCase = scope.get<GetFeaturedEventsUseCase>(),
            toggleItemUseCase = scope.get<ToggleItemUseCase>(),
            observeItemsUseCase = scope.get<ObserveItemsUseCase>(),
            getLinksUseCase = scope.get<GetLinksUseCase>(),
            hapticTool = scope.get<HapticTool>()
        )
    }
}
